// Tests of the council portal stand-in's own rules (portal.PortalServer); not of the real server.
package portal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PortalServerTest {
    /**
     * The stub data folder that both the server and the tests read; the mcim.stubs system property
     * replaces the default parent, "stubs".
     */
    private final File data = new File(System.getProperty("mcim.stubs", "stubs"), "data");
    private PortalServer server;
    private JSONArray people;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() then gives the address. A new
        // server is started before each test and stopped after it.
        server = PortalServer.start(0, data);
        people = read("practitioners.json").getJSONArray("practitioners");
    }

    @After
    public void stop() { server.stop(); }

    @Test
    public void wrongOtpIsRefusedAndTheRightOneGivesAToken() throws Exception {
        String reg = reg(0), mobile = people.getJSONObject(0).getString("mobileNo");
        // A mobile number that does not match the practitioner gives code 101; the matching number
        // gives 100 and makes the server generate an OTP.
        assertEquals("101", post("getLoginOTP", obj("registerNumber", reg, "mobileNo", "0000000000"), null).getString("code"));
        assertEquals("100", post("getLoginOTP", obj("registerNumber", reg, "mobileNo", mobile), null).getString("code"));
        // Reads the generated code straight from the server, so no message has to be received.
        String otp = server.lastOtp(reg);
        assertEquals(4, otp.length());
        // Picks a wrong OTP that can never equal the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        JSONObject verify = obj("registerNumber", reg, "mobileNo", mobile, "otp", otp.equals("0000") ? "1111" : "0000", "deviceId", "d1", "tokenId", "");
        JSONObject wrong = post("verifyOtp_JWT", verify, null);
        assertEquals("101", wrong.getString("code"));
        assertTrue(wrong.getString("data").contains("Invalid OTP"));

        // put changes verify in place and returns it, so the repeated call further down also sends
        // the correct OTP and must still fail.
        JSONObject right = post("verifyOtp_JWT", verify.put("otp", otp), null);
        assertEquals("100", right.getString("code"));
        String token = right.getString("HeaderToken");
        // The version.user_Status in the login reply must match the status the server holds for
        // that register number.
        assertEquals(server.status(reg), right.getJSONObject("version").getString("user_Status"));
        assertEquals("101", post("verifyOtp_JWT", verify, null).getString("code")); // an OTP works once
        // The token goes in the Token header, the same way ApiRequest sends it.
        JSONObject masters = post("ifLogin", obj("registerNumber", reg), token);
        assertEquals("100", masters.getString("code"));
        assertTrue(masters.getJSONObject("data").getJSONArray("stateList").length() > 0);
    }

    @Test
    public void missingTokenGets103AndStaleTokenGets104() throws Exception {
        JSONObject body = obj("registerNumber", reg(0));
        // An absent header and an unknown token both give 103; 104 is kept for a token the server
        // issued that has since expired.
        assertEquals("103", post("ifLogin", body, null).getString("code"));
        assertEquals("103", post("ifLogin", body, "not-a-token").getString("code"));
        String token = token(0);
        assertEquals("100", post("ifLogin", body, token).getString("code"));
        server.expireToken(token);
        assertEquals("104", post("ifLogin", body, token).getString("code"));
        // Expiry is checked on getCenterNew as well, not just on ifLogin.
        assertEquals("104", post("getCenterNew", body, token).getString("code"));
        // token(0) asks getNewHeaderToken for a new token, and the server accepts it.
        assertEquals("100", post("ifLogin", body, token(0)).getString("code")); // a fresh header token works again
    }

    @Test
    public void fullSlotCannotBeBookedTwiceAndDisabledDateIsRefused() throws Exception {
        JSONObject booking = read("booking.json"), slot = null, window = null;
        JSONArray slots = booking.getJSONArray("timeslots"), dates = booking.getJSONArray("dates");
        // Stops at the first slot with capacity 1, so a single booking fills it.
        for (int i = 0; i < slots.length() && slot == null; i++) if (slots.getJSONObject(i).getInt("capacity") == 1) slot = slots.getJSONObject(i);
        assertNotNull("booking.json needs a slot of capacity 1", slot);
        String centre = slot.getString("centre_id"), slotId = slot.getString("centre_timeslot_id");
        // If several date windows match the slot's centre, the last one is kept.
        for (int i = 0; i < dates.length(); i++) if (dates.getJSONObject(i).getString("center_id").equals(centre)) window = dates.getJSONObject(i);
        JSONArray disabledIn = window.getJSONArray("disabledIn");
        // Starts at the window's first day offset and steps past disabled offsets; for example,
        // startIn 1 with disabledIn [1, 2] gives day 3.
        int day = window.getInt("startIn");
        while (contains(disabledIn, day)) day++;
        // Dates are today plus an offset, formatted as dd-MM-yyyy; the first disabled offset
        // serves as the refused date.
        String date = day(day), disabled = day(disabledIn.getInt(0));

        // Both practitioners need status 5 to book, and a successful booking moves the status to
        // 6.
        server.setStatus(reg(0), "5");
        server.setStatus(reg(1), "5");
        String a = token(0), b = token(1);
        // A disabled date gives code 101 instead of a slot list.
        assertEquals("101", post("getTimeSlotCenterWise", obj("centerId", centre, "date", disabled), a).getString("code"));
        // Checks for the slot by searching the reply text for the slot id in quotes.
        assertTrue(post("getTimeSlotCenterWise", obj("centerId", centre, "date", date), a).toString().contains("\"" + slotId + "\""));

        JSONObject first = post("bookAppointment", obj("registartionId", reg(0), "center_id", centre, "timeslot_id", slotId, "appDate", date), a);
        assertEquals("200", first.getString("code"));
        assertEquals("6", server.status(reg(0)));
        // The second practitioner tries the same slot and date. Because the slot is full, the
        // reply is 201 with a non-empty status message, and the slot then drops out of the list.
        JSONObject second = post("bookAppointment", obj("registartionId", reg(1), "center_id", centre, "timeslot_id", slotId, "appDate", date), b);
        assertEquals("201", second.getString("code"));
        assertFalse(second.getString("status").isEmpty());
        assertFalse(post("getTimeSlotCenterWise", obj("centerId", centre, "date", date), b).toString().contains("\"" + slotId + "\""));
        // Booking on a disabled date also gives 201, and the second practitioner's status stays at
        // 5.
        assertEquals("201", post("bookAppointment", obj("registartionId", reg(1), "center_id", centre, "timeslot_id", slotId, "appDate", disabled), b).getString("code"));
        assertEquals("5", server.status(reg(1)));
    }

    @Test
    public void paymentPageEndsUnpaidUnlessMarkedPaid() throws Exception {
        String reg = reg(0);
        // Status 1 is needed to get a receipt URL. After payment the status becomes 2, and a
        // further request is refused with 101.
        server.setStatus(reg, "1");
        String token = token(0);
        // The receipt reply's data field holds a payment page URL; pay() submits that page and
        // reports where the redirects end.
        String[] end = pay(post("getReceiptUrl", obj("registartionId", reg, "orderFrom", "1"), token).getString("data"));
        // Without markPaid, the flow ends on an appstatus page saying the payment was not
        // received, and the status stays at 1.
        assertTrue(end[0], end[0].contains("appstatus"));
        assertTrue(end[1], end[1].contains("not received"));
        assertEquals("1", server.status(reg));

        server.markPaid(reg);
        end = pay(post("getReceiptUrl", obj("registartionId", reg, "orderFrom", "1"), token).getString("data"));
        assertTrue(end[0].contains("appstatus"));
        assertTrue(end[1], end[1].contains("successful"));
        assertEquals("2", server.status(reg));
        assertEquals("101", post("getReceiptUrl", obj("registartionId", reg, "orderFrom", "1"), token).getString("code"));
    }

    @Test
    public void formAndPhotoTogetherSubmitTheRenewal() throws Exception {
        String reg = reg(0), photo = reg + "_ProfilePhoto.jpg";
        server.setStatus(reg, "0");
        String token = token(0);
        // The renewal PDF is refused with 101 while the status is still 0.
        assertEquals("101", post("DownloadRenewalFormPDF", obj("registerNumber", reg), token).getString("code"));
        JSONObject form = obj("registerNumber", reg, "personalDetails", obj("first_name", "Asha", "last_name", "Kulkarni"));
        assertEquals("100", post("addRegistrationData", form, token).getString("code"));
        // Form data alone does not change the status; the photo upload is what moves it from 0 to
        // 1.
        assertEquals("0", server.status(reg)); // no photo yet

        // A seven-byte body used as the photo; the same bytes must come back both from disk and
        // over HTTP.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // A part sent without a filename is refused with HTTP 400.
        assertEquals(400, upload("image", "", jpeg)); // no file part
        // The file name is the register number followed by _ProfilePhoto.jpg, which ties the
        // upload to the practitioner.
        assertEquals(200, upload("image", photo, jpeg));
        assertEquals("1", server.status(reg));
        assertArrayEquals(jpeg, Files.readAllBytes(server.uploadedFile(photo).toPath()));
        // The uploaded file is also served back under the uploads/ path.
        assertArrayEquals(jpeg, readAll(new URL(server.baseUrl() + "uploads/" + photo).openStream()));
        assertEquals("Asha", server.registration(reg).getJSONObject("personalDetails").getString("first_name"));

        assertEquals("100", post("DownloadRenewalFormPDF", obj("registerNumber", reg), token).getString("code"));
        // The path segment is the register number in Base64 followed by %0A, the URL-encoded form
        // of the trailing newline.
        String b64 = Base64.getEncoder().encodeToString(reg.getBytes(StandardCharsets.UTF_8)) + "%0A"; // Android Base64.DEFAULT adds \n
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "DownloadPDF/" + b64).openConnection();
        assertEquals("application/pdf", c.getContentType());
        // ISO-8859-1 maps each byte to one character, so the %PDF- header check works on binary
        // content.
        assertTrue(new String(readAll(c.getInputStream()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    // ---- helpers ----
    private String reg(int i) throws Exception { return people.getJSONObject(i).getString("registerNumber"); }

    private String token(int i) throws Exception {
        JSONObject p = people.getJSONObject(i);
        // Called with the literal header value "NA" instead of a real token, and returns a new
        // HeaderToken for the practitioner.
        return post("getNewHeaderToken", obj("registerNumber", p.getString("registerNumber"), "mobileNo", p.getString("mobileNo")), "NA")
                .getString("HeaderToken");
    }

    private static boolean contains(JSONArray a, int v) throws Exception {
        for (int i = 0; i < a.length(); i++) if (a.getInt(i) == v) return true;
        return false;
    }

    /**
     * LocalDate.plusDays rolls over month and year ends, so any offset gives a valid date in the
     * format the portal reads.
     */
    private static String day(int offset) { return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")); }

    private JSONObject read(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Takes alternating keys and values, and a value can itself be a JSONObject for nesting. An
     * odd number of arguments throws on the last key.
     */
    private static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Posts to baseUrl + api/ + name. Any HTTP status other than 200 fails the test, because the
     * portal reports its outcome in the JSON code field.
     */
    private JSONObject post(String api, JSONObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A null token sends no Token header at all.
        if (token != null) c.setRequestProperty("Token", token);
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        return new JSONObject(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8));
    }

    /** Opens the pay page, presses its Pay button; returns {final URL, final page}. */
    private String[] pay(String url) throws Exception {
        String page = new String(readAll(new URL(url).openStream()), StandardCharsets.UTF_8);
        // Takes the first action attribute on the page as the Pay form's target.
        Matcher m = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        // Resolves the action against the page URL, so relative targets also work.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(url), m.group(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Opening and closing the output stream sends an empty POST body.
        c.getOutputStream().close();
        String end = new String(readAll(c.getInputStream()), StandardCharsets.UTF_8); // follows the redirect
        // Read after the body, getURL gives the final address once redirects have been followed.
        return new String[]{c.getURL().toString(), end};
    }

    /** Posts a multipart body to fileUpload.php (a file part only when fileName is not empty); returns the HTTP status. */
    private int upload(String part, String fileName, byte[] content) throws IOException {
        // A fixed boundary; it must not appear inside the part content, which holds for these
        // small test bodies.
        String boundary = "----mcimtest";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Without a filename, the part is a plain form field holding the word "text" in place of
        // the content bytes.
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part + "\""
                + (fileName.isEmpty() ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream") + "\r\n\r\n";
        body.write(head.getBytes(StandardCharsets.UTF_8));
        body.write(fileName.isEmpty() ? "text".getBytes(StandardCharsets.UTF_8) : content);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "fileUpload.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) { out.write(body.toByteArray()); }
        return c.getResponseCode();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The try block closes the stream after reading all of it, on success or on failure.
        try (in) { return in.readAllBytes(); }
    }
}
