// Stand-in for the council portal (MCIM renewal backend) that the app talks to; not the real server.
//
// Contract. Base URL http://127.0.0.1:<port>/portal/ ; JSON calls are POST <base>api/<name> with a JSON object body,
// answered with HTTP 200 and a JSON object whose "code" is a string: "100" ok, "101" refused (message in "data").
// [T] = needs header Token (from verifyOtp_JWT or getNewHeaderToken): missing/unknown "103", expired "104"
// (tokens live config.tokenMinutes = 30 min); its registration number must equal the one in the request.
//   getLoginOTP, resendLoginOTP {registerNumber, mobileNo} -> data: message; the 4-digit OTP is printed on stdout (SMS stand-in)
//   verifyOtp_JWT {registerNumber, mobileNo, otp, deviceId, tokenId} -> HeaderToken, name, registerNumber, version{...}; wrong OTP "101"
//   getNewHeaderToken {registerNumber, mobileNo} (header Token: NA) -> HeaderToken
//   addTokenDetails {deviceId, tokenId, registrationId, login_from} -> version{version, user_Status, profile_img, DocList,
//       photoGuideline, maintainanceflag, maintainance_Msg, AppDateTime, verificationDoneMsg}
//   AppLogout {registrationId} -> ends that practitioner's tokens
//   ifLogin [T] {registerNumber} -> data{stateList, preferedLocationArrayList, teacherDesignation, officialGoverment, officialPost,
//       officialPostType, practionerMode, practicenerSystem, practiceType, documentsList, ccimQualification, registration}
//   addRegistrationData [T] {registerNumber, personalDetails{first_name, last_name, ...}, any other sections (objects/arrays),
//       e.g. contactDetails, qualificationDetails, practiceDetails, preferredLocation} -> user_Status; allowed in status -1/0/1
//   uploadRenewalFormDocs [T] {registerNumber, marriageDoc, gazetteDoc, postgradCer, regiCer, degreeCer, profileImg, signatureImg,
//       sscDoc, hscDoc} (file names, "" = none; names start with the registration number) -> data{profileImgPath, documents}
//   DownloadRenewalFormPDF [T] {registerNumber} -> "100" once a form is stored; then GET DownloadPDF/<Base64(registerNumber)>
//   getReceiptUrl [T] {registartionId, orderFrom} -> data: URL of pay/<order> (status 1 only); its Pay button ends at
//       pay/appstatus?order=..&result=success|unpaid; success (billing says paid, see markPaid) moves status 1 -> 2
//   getCenterNew [T] {registerNumber} (status 5/6) -> data[centres, own centre first], date[{appointment_date_id, center_id, start_date, end_date, disable_date}]
//   getTimeSlotCenterWise [T] {centerId, date dd-MM-yyyy} -> data[{centre_timeslot_id, centre_id, date, timeslots, deleted}] (free ones)
//   bookAppointment [T] {registartionId, center_id, timeslot_id, appDate dd-MM-yyyy} (status 5) -> "200"/"201", message in "status"
//   getDistrictListStateWise {stateId} -> [{district_id, district_name, state_id, deleted}]
//   getTalukaListDistrictWise {districtId: district NAME (or id)} -> [{taluka_id, taluka_name, district_id, deleted}]
//   getAreaOnDistrict {districtId} -> [{area_id, area_value, district_id, deleted}]
//   getAreaOnPreferredLoc {preLocId} -> [{preArea_id, area_name, preLoc_id, deleted}]
//   getQuaUniversityListStateWise {stateId} -> [{universityId, unversityName, stateId, deleted, colleges[{college_id, college_name, universityId, deleted}]}]
//   getQualificationListScheduleWise {scheduleId} -> [{qualification_id, qualification_value, schedule_id, deleted}]
//   QualificationSubjectList {qualificationId} -> [{addqual_sub_id, sub_shortname, sub_longname, qualification_id, deleted}]
//   additionalQualificationList {} -> [{addqual_id, addqual_name, deleted}]
//   additionalQualificationSubjectList {qualificationId: addqual_id} -> [Subjects as above]
//   bloodGroupList {} -> [{blood_group_id, blood_group_value, deleted}];  getDepartment {} -> [{department_id, department_name, deleted}]
//   (lookups answer "101" when nothing matches)
//   getMemberImages, getNewsDetails, getGalleryImages, DownloadSectionData {} -> public lists (image/pdf paths relative to base)
// Files: POST <script>.php (fileUpload, gazetteFileUpload, marriageFileUpload, indemnity, postgradCertificate, addQualRegCer,
// regCertificate, degreeCertificate, signatureDoc, sscFileUpload, hscFileUpload) multipart with file part "image" named
// <registerNumber>_<suffix>.<ext> -> 200, else 400; served back at GET uploads/<name>. Also GET support/ (chat page),
// pages/documents, pages/photo-guideline, and the images/docs paths named in the data (drawn on the fly).
// Status: 0 pending -> 1 when form stored AND photo uploaded -> 2 paid -> 5 booking enabled (setStatus, or automatically
// config.verifyAfterMinutes after payment: the stand-in's "primary verification") -> 6 booked -> 7 verified (setStatus only).
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalServer {
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Set<String> NEEDS_TOKEN = Set.of("DownloadRenewalFormPDF", "getCenterNew", "getTimeSlotCenterWise",
            "bookAppointment", "uploadRenewalFormDocs", "getReceiptUrl", "addRegistrationData", "ifLogin");
    private static final String[] DOC_KEYS = {"marriageDoc", "gazetteDoc", "postgradCer", "regiCer", "degreeCer", "profileImg",
            "signatureImg", "sscDoc", "hscDoc"};
    private static final Map<String, String> SCRIPTS = Map.ofEntries(Map.entry("fileUpload.php", "profileImg"),
            Map.entry("gazetteFileUpload.php", "gazetteDoc"), Map.entry("marriageFileUpload.php", "marriageDoc"),
            Map.entry("indemnity.php", "indemnityBond"), Map.entry("postgradCertificate.php", "postgradCer"),
            Map.entry("addQualRegCer.php", "addQualRegCer"), Map.entry("regCertificate.php", "regiCer"),
            Map.entry("degreeCertificate.php", "degreeCer"), Map.entry("signatureDoc.php", "signatureImg"),
            Map.entry("sscFileUpload.php", "sscDoc"), Map.entry("hscFileUpload.php", "hscDoc"));
    private static final String NOT_YOURS = "The registration number does not belong to this login";

    /** A practitioner and what the portal knows about them. */
    private static final class Person {
        String reg, mobile, name, centreId, status, profileImg = "", appDateTime = "", deviceId = "", fcmToken = "";
        JSONObject form;                              // stored renewal form, or null
        final JSONObject docs = new JSONObject();     // document kind -> file name
        boolean feePaid;                              // what the billing stand-in answers
        long paidAt;
    }
    private static final class Token { String reg; long expires; }
    private static final class Order { String id, reg, amount, state = "PENDING"; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JSONObject ref = new JSONObject();  // all data files merged
    private final File stateDir, uploadDir;
    private final Map<String, Person> people = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();        // reg -> {otp, expiry millis}
    private final Map<String, File> uploads = new HashMap<>();
    private final Map<String, Integer> booked = new HashMap<>();       // "slotId|dd-MM-yyyy" -> bookings
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> assets = new HashMap<>();        // served path -> caption
    private final List<String[]> chat = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int orderSeq = 1000;

    private PortalServer(int port, File dataDir) throws IOException, JSONException {
        for (String f : new String[]{"config", "practitioners", "content", "lookups", "booking"}) {
            JSONObject o = new JSONObject(Files.readString(new File(dataDir, f + ".json").toPath()));
            for (Iterator<String> it = o.keys(); it.hasNext(); ) { String k = it.next(); ref.put(k, o.get(k)); }
        }
        JSONArray ps = ref.getJSONArray("practitioners");
        for (int i = 0; i < ps.length(); i++) {
            JSONObject o = ps.getJSONObject(i);
            Person p = new Person();
            p.reg = o.getString("registerNumber").toUpperCase(); p.mobile = o.getString("mobileNo"); p.name = o.getString("name");
            p.status = o.getString("status"); p.centreId = o.optString("centre_id"); p.form = o.optJSONObject("form");
            // A practitioner loaded as already paid gets paidAt set to the moment the server
            // starts, so with verifyAfterMinutes set, the move to status 5 counts from server
            // start and not from a payment.
            if (p.status.equals("2")) p.paidAt = now();
            people.put(p.reg, p);
        }
        addAssets("members", "member_img", "member_name"); addAssets("news", "news_img", "news_title");
        addAssets("gallery", "gallery_img", "caption"); addAssets("circulars", "url", "title"); addAssets("downloads", "url", "title");
        stateDir = Files.createTempDirectory("mcim-portal").toFile();
        uploadDir = new File(stateDir, "uploads");
        uploadDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static PortalServer start(int port, File dataDir) {
        try { return new PortalServer(port, dataDir); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        catch (JSONException e) { throw new IllegalArgumentException("bad data file in " + dataDir + ": " + e.getMessage(), e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/portal/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
        stateDir.delete();
    }

    public static void main(String[] args) {
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("MCIM portal stand-in running at " + s.baseUrl() + " (API: " + s.baseUrl() + "api/)");
    }

    // ---- test hooks ----
    public synchronized String lastOtp(String reg) { String[] o = otps.get(reg.toUpperCase()); return o == null ? null : o[0]; }
    public synchronized void markPaid(String reg) { person(reg).feePaid = true; }
    public synchronized void expireToken(String token) { Token t = tokens.get(token); if (t != null) t.expires = 0; }
    public synchronized void setStatus(String reg, String status) { Person p = person(reg); p.status = status; p.paidAt = 0; }
    public synchronized String status(String reg) { return status(person(reg)); }
    public synchronized File uploadedFile(String name) { return uploads.get(name); }
    public synchronized JSONObject registration(String reg) { return person(reg).form; }
    public synchronized void setSetting(String key, String value) throws JSONException { ref.put(key, value); } // e.g. version, maintainanceflag

    private Person person(String reg) {
        Person p = find(reg);
        if (p == null) throw new IllegalArgumentException("unknown registration number " + reg);
        return p;
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String rest = path.startsWith("/portal/") ? path.substring(8) : null;
            if (rest == null) send(ex, 404, "text/plain", "Not found");
            else if (rest.startsWith("api/")) {
                if (!method.equals("POST")) { json(ex, 405, fail("101", "Use POST")); return; }
                JSONObject in;
                try { in = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8)); }
                catch (JSONException e) { json(ex, 400, fail("101", "The request body must be a JSON object")); return; }
                JSONObject out;
                synchronized (this) { out = call(rest.substring(4), in, ex.getRequestHeaders().getFirst("Token")); }
                json(ex, out == null ? 404 : 200, out == null ? fail("101", "Unknown API " + rest.substring(4)) : out);
            } else if (SCRIPTS.containsKey(rest)) upload(ex, rest, body);
            else if (rest.startsWith("uploads/")) {
                File f; synchronized (this) { f = uploads.get(rest.substring(8)); }
                if (f == null) send(ex, 404, "text/plain", "Not found");
                else send(ex, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
            } else if (rest.startsWith("DownloadPDF/")) formPdf(ex, rest.substring(12));
            else if (rest.startsWith("pay/")) pay(ex, rest.substring(4), query(ex.getRequestURI().getRawQuery()));
            else if (rest.equals("support/") || rest.equals("support")) support(ex, method, body);
            else if (rest.equals("pages/documents")) page(ex, "Documents required for renewal", column("documentsList", "doc_name"),
                    "Scan each document as JPG or PDF; file names start with your registration number.");
            else if (rest.equals("pages/photo-guideline")) page(ex, "Photo guideline", ref.getJSONArray("photoGuideline"), "");
            else if (assets.containsKey(rest)) asset(ex, rest);
            else send(ex, 404, "text/plain", "Not found");
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", "Server error: " + e); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
    private static void json(HttpExchange ex, int code, JSONObject o) throws IOException { send(ex, code, "application/json; charset=utf-8", o); }
    private void redirect(HttpExchange ex, String url) throws IOException {
        ex.getResponseHeaders().set("Location", url);
        send(ex, 303, "text/plain", "");
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }
    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
    private static String html(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    private static String htmlPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + html(title) + "</title></head><body style=\"font-family:sans-serif\"><h2>" + html(title) + "</h2>" + body + "</body></html>";
    }
    private static long now() { return System.currentTimeMillis(); }
    private long minutes(String key, long dflt) { return ref.optLong(key, dflt) * 60_000L; }

    private static JSONObject ok(Object data) throws JSONException { return new JSONObject().put("code", "100").put("data", data); }
    private static JSONObject fail(String code, String msg) throws JSONException { return new JSONObject().put("code", code).put("data", msg); }
    private static JSONObject booking(String code, String msg) throws JSONException { return new JSONObject().put("code", code).put("status", msg); }

    // ---- JSON API ----
    private JSONObject call(String name, JSONObject in, String token) throws JSONException {
        Person me = null;
        if (NEEDS_TOKEN.contains(name)) {
            Token t = token == null ? null : tokens.get(token);
            if (t == null) return fail("103", "Please log in again (token missing or not valid)").put("status", "Please log in again");
            if (t.expires < now()) return fail("104", "Session expired (token expired)").put("status", "Session expired");
            me = people.get(t.reg);
        }
        return switch (name) {
            case "getLoginOTP" -> sendOtp(in, "sent");
            case "resendLoginOTP" -> sendOtp(in, "resent");
            case "verifyOtp_JWT" -> verifyOtp(in);
            case "getNewHeaderToken" -> {
                Person p = pair(in);
                yield p == null ? fail("101", "Registration number and mobile number do not match our records")
                        : ok("New token issued").put("HeaderToken", newToken(p));
            }
            case "addTokenDetails" -> {
                Person p = find(in.optString("registrationId"));
                if (p != null) { p.deviceId = in.optString("deviceId"); p.fcmToken = in.optString("tokenId"); }
                yield ok("Token details saved").put("version", statusBlock(p));
            }
            case "AppLogout" -> {
                String reg = in.optString("registrationId").trim().toUpperCase();
                tokens.values().removeIf(t -> t.reg.equals(reg));
                yield ok("Logged out");
            }
            case "ifLogin" -> ifLogin(me, in);
            case "addRegistrationData" -> addRegistration(me, in);
            case "uploadRenewalFormDocs" -> uploadDocs(me, in);
            case "DownloadRenewalFormPDF" -> !me.reg.equalsIgnoreCase(in.optString("registerNumber").trim()) ? fail("101", NOT_YOURS)
                    : me.form == null ? fail("101", "Your renewal form has not been submitted yet")
                    : ok(baseUrl() + "DownloadPDF/" + Base64.getEncoder().encodeToString(me.reg.getBytes(StandardCharsets.UTF_8)));
            case "getReceiptUrl" -> receiptUrl(me, in);
            case "getCenterNew" -> centres(me, in);
            case "getTimeSlotCenterWise" -> timeSlots(in);
            case "bookAppointment" -> book(me, in);
            case "getDistrictListStateWise" -> list("districts", "state_id", in.optString("stateId"), "No districts found for this state");
            case "getTalukaListDistrictWise" -> list("talukas", "district_id", districtId(in.optString("districtId")), "No talukas found for this district");
            case "getAreaOnDistrict" -> list("areas", "district_id", in.optString("districtId"), "No areas listed for this district");
            case "getAreaOnPreferredLoc" -> list("preferredAreas", "preLoc_id", in.optString("preLocId"), "No areas listed for this location");
            case "getQuaUniversityListStateWise" -> universities(in.optString("stateId"));
            case "getQualificationListScheduleWise" -> list("qualifications", "schedule_id", in.optString("scheduleId"), "No qualifications for this schedule");
            case "QualificationSubjectList" -> list("subjects", "qualification_id", in.optString("qualificationId"), "No subjects for this qualification");
            case "additionalQualificationList" -> list("additionalQualifications", null, null, "No additional qualifications");
            case "additionalQualificationSubjectList" -> list("additionalSubjects", "qualification_id", in.optString("qualificationId"), "No subjects for this qualification");
            case "bloodGroupList" -> list("bloodGroups", null, null, "No blood groups");
            case "getDepartment" -> list("departments", null, null, "No departments");
            case "getMemberImages" -> ok(rows("members", "member_deleted"));
            case "getNewsDetails" -> ok(news());
            case "getGalleryImages" -> ok(rows("gallery", "deleted"));
            case "DownloadSectionData" -> ok(new JSONObject().put("Circular", rows("circulars", null)).put("Download", rows("downloads", null)));
            default -> null;
        };
    }

    private Person find(String reg) { return reg == null ? null : people.get(reg.trim().toUpperCase()); }
    private Person pair(JSONObject in) {
        Person p = find(in.optString("registerNumber"));
        return p != null && p.mobile.equals(in.optString("mobileNo").trim()) ? p : null;
    }

    private String status(Person p) {
        long after = minutes("verifyAfterMinutes", -1);
        if (p.status.equals("2") && p.paidAt > 0 && after >= 0 && now() >= p.paidAt + after) p.status = "5";
        return p.status;
    }

    private String newToken(Person p) {
        Token t = new Token();
        t.reg = p.reg;
        t.expires = now() + minutes("tokenMinutes", 30);
        String id = UUID.randomUUID().toString().replace("-", "");
        tokens.put(id, t);
        return id;
    }

    private JSONObject statusBlock(Person p) throws JSONException {
        return new JSONObject().put("version", ref.optString("version", "1"))
                .put("user_Status", p == null ? "0" : status(p))
                .put("profile_img", p == null ? "" : p.profileImg)
                .put("DocList", baseUrl() + "pages/documents")
                .put("photoGuideline", baseUrl() + "pages/photo-guideline")
                .put("maintainanceflag", ref.optString("maintainanceflag", "0"))
                .put("maintainance_Msg", ref.optString("maintainance_Msg"))
                .put("AppDateTime", p == null ? "" : p.appDateTime)
                .put("verificationDoneMsg", ref.optString("verificationDoneMsg"));
    }

    private JSONObject sendOtp(JSONObject in, String verb) throws JSONException {
        Person p = pair(in);
        if (p == null) return fail("101", "Registration number and mobile number do not match our records");
        String otp = String.format("%04d", random.nextInt(10_000));
        otps.put(p.reg, new String[]{otp, String.valueOf(now() + minutes("otpMinutes", 10))});
        System.out.println("[SMS to " + p.mobile + "] " + otp + " is your MCIM login OTP for " + p.reg);
        return ok("OTP " + verb + " to mobile number ******" + p.mobile.substring(Math.max(0, p.mobile.length() - 4)));
    }

    private JSONObject verifyOtp(JSONObject in) throws JSONException {
        Person p = pair(in);
        if (p == null) return fail("101", "Registration number and mobile number do not match our records");
        String[] o = otps.get(p.reg);
        if (o == null) return fail("101", "Please request an OTP first");
        if (Long.parseLong(o[1]) < now()) { otps.remove(p.reg); return fail("101", "OTP expired, please resend OTP"); }
        if (!o[0].equals(in.optString("otp").trim())) return fail("101", "Invalid OTP");
        otps.remove(p.reg);
        p.deviceId = in.optString("deviceId");
        p.fcmToken = in.optString("tokenId");
        return ok("Login successful").put("HeaderToken", newToken(p)).put("name", p.name).put("registerNumber", p.reg)
                .put("version", statusBlock(p));
    }

    private JSONObject ifLogin(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registerNumber").trim())) return fail("101", NOT_YOURS);
        JSONObject d = new JSONObject().put("stateList", rows("states", "deleted"))
                .put("preferedLocationArrayList", rows("preferredLocations", "deleted"));
        for (String k : new String[]{"teacherDesignation", "officialGoverment", "officialPost", "officialPostType", "practionerMode",
                "practicenerSystem", "practiceType", "documentsList", "ccimQualification"}) d.put(k, rows(k, "deleted"));
        JSONArray docs = d.getJSONArray("documentsList");
        for (int i = 0; i < docs.length(); i++) docs.getJSONObject(i).put("isChecked", "0");
        d.put("registration", me.form == null ? new JSONObject() : me.form);
        return ok(d).put("user_Status", status(me));
    }

    private JSONObject addRegistration(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registerNumber").trim())) return fail("101", NOT_YOURS);
        String st = status(me);
        if (!st.equals("-1") && !st.equals("0") && !st.equals("1")) return fail("101", "The renewal form cannot be changed after the fee is paid");
        JSONObject pd = in.optJSONObject("personalDetails");
        if (pd == null || pd.optString("first_name").isBlank() || pd.optString("last_name").isBlank())
            return fail("101", "personalDetails with first_name and last_name is required");
        JSONObject form = new JSONObject(in.toString());
        form.remove("registerNumber");
        form.put("submitted_on", LocalDate.now().format(DMY));
        me.form = form;
        if (st.equals("-1")) me.status = "0";
        checkSubmitted(me);
        return ok("Renewal form submitted").put("user_Status", me.status);
    }

    /** Form stored and photo uploaded: the practitioner may pay. */
    private void checkSubmitted(Person p) {
        if (p.status.equals("0") && p.form != null && !p.profileImg.isEmpty()) p.status = "1";
    }

    private JSONObject uploadDocs(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registerNumber").trim())) return fail("101", NOT_YOURS);
        for (String k : DOC_KEYS) {
            String v = in.optString(k).trim();
            if (!v.isEmpty() && !v.toUpperCase().startsWith(me.reg + "_")) return fail("101", k + ": file names must start with " + me.reg + "_");
        }
        for (String k : DOC_KEYS) if (!in.optString(k).trim().isEmpty()) me.docs.put(k, in.optString(k).trim());
        String img = in.optString("profileImg").trim();
        return ok(new JSONObject().put("profileImgPath", img.isEmpty() ? me.profileImg : img).put("documents", me.docs));
    }

    private JSONObject receiptUrl(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registartionId").trim())) return fail("101", NOT_YOURS);
        String st = status(me);
        if (st.equals("-1") || st.equals("0")) return fail("101", "Please submit the renewal form and upload your photo before paying the fee");
        if (!st.equals("1")) return fail("101", "Your renewal fee is already paid");
        Order o = new Order();
        o.id = "MCIM" + (++orderSeq);
        o.reg = me.reg;
        o.amount = ref.optString("renewalFee", "1000");
        orders.put(o.id, o);
        return ok(baseUrl() + "pay/" + o.id);
    }

    // ---- booking ----
    private JSONObject byId(String list, String key, String id) throws JSONException {
        JSONArray a = ref.getJSONArray(list);
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).optString(key).equals(id)) return a.getJSONObject(i);
        return null;
    }

    private JSONObject centres(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registerNumber").trim())) return fail("101", NOT_YOURS);
        String st = status(me);
        if (!st.equals("5") && !st.equals("6")) return fail("101", "Appointment booking is not enabled yet; you will be notified after primary verification");
        JSONArray all = rows("centres", "deleted"), data = new JSONArray(), dates = new JSONArray();
        for (int pass = 0; pass < 2; pass++) // the practitioner's own centre first
            for (int i = 0; i < all.length(); i++)
                if (all.getJSONObject(i).optString("centre_id").equals(me.centreId) == (pass == 0)) data.put(all.getJSONObject(i));
        LocalDate today = LocalDate.now();
        for (int i = 0; i < data.length(); i++) {
            JSONObject w = byId("dates", "center_id", data.getJSONObject(i).getString("centre_id"));
            if (w == null) continue;
            StringJoiner off = new StringJoiner(",");
            JSONArray dis = w.optJSONArray("disabledIn");
            for (int j = 0; dis != null && j < dis.length(); j++) off.add(today.plusDays(dis.getInt(j)).format(DMY));
            dates.put(new JSONObject().put("appointment_date_id", w.getString("appointment_date_id")).put("center_id", w.getString("center_id"))
                    .put("start_date", today.plusDays(w.getInt("startIn")).toString()).put("end_date", today.plusDays(w.getInt("endIn")).toString())
                    .put("disable_date", off.toString()));
        }
        return ok(data).put("date", dates);
    }

    /** Why a centre cannot take appointments on that date, or null. */
    private String dateProblem(String centreId, String date) throws JSONException {
        LocalDate d, today = LocalDate.now();
        try { d = LocalDate.parse(date.trim(), DMY); } catch (RuntimeException e) { return "Invalid date " + date + " (expected dd-MM-yyyy)"; }
        JSONObject w = byId("dates", "center_id", centreId);
        if (w == null) return "No appointment dates are open at this centre";
        LocalDate s = today.plusDays(w.getInt("startIn")), e = today.plusDays(w.getInt("endIn"));
        if (d.isBefore(s) || d.isBefore(today) || d.isAfter(e))
            return "Appointments can be booked from " + s.format(DMY) + " to " + e.format(DMY);
        JSONArray dis = w.optJSONArray("disabledIn");
        for (int j = 0; dis != null && j < dis.length(); j++)
            if (today.plusDays(dis.getInt(j)).equals(d)) return "Appointment date " + d.format(DMY) + " is not available, please select another date";
        return null;
    }

    private int free(JSONObject slot, String date) throws JSONException {
        return slot.getInt("capacity") - booked.getOrDefault(slot.getString("centre_timeslot_id") + "|" + date, 0);
    }

    private JSONObject timeSlots(JSONObject in) throws JSONException {
        String centreId = in.optString("centerId"), problem = dateProblem(centreId, in.optString("date"));
        if (byId("centres", "centre_id", centreId) == null) return fail("101", "Unknown centre");
        if (problem != null) return fail("101", problem);
        String date = LocalDate.parse(in.optString("date").trim(), DMY).format(DMY);
        JSONArray out = new JSONArray(), all = ref.getJSONArray("timeslots");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.getString("centre_id").equals(centreId) && free(s, date) > 0)
                out.put(new JSONObject().put("centre_timeslot_id", s.getString("centre_timeslot_id")).put("centre_id", centreId)
                        .put("date", date).put("timeslots", s.getString("timeslots")).put("deleted", "0"));
        }
        return out.length() == 0 ? fail("101", "All time slots on " + date + " are booked, please select another date") : ok(out);
    }

    private JSONObject book(Person me, JSONObject in) throws JSONException {
        if (!me.reg.equalsIgnoreCase(in.optString("registartionId").trim())) return booking("201", NOT_YOURS);
        String st = status(me);
        if (st.equals("6")) return booking("201", "You have already booked an appointment: " + me.appDateTime);
        if (!st.equals("5")) return booking("201", "Appointment booking is not enabled for your registration");
        String centreId = in.optString("center_id");
        JSONObject slot = byId("timeslots", "centre_timeslot_id", in.optString("timeslot_id")), centre = byId("centres", "centre_id", centreId);
        if (slot == null || centre == null || !slot.getString("centre_id").equals(centreId)) return booking("201", "Please select a valid centre and time slot");
        String problem = dateProblem(centreId, in.optString("appDate"));
        if (problem != null) return booking("201", problem);
        String date = LocalDate.parse(in.optString("appDate").trim(), DMY).format(DMY);
        if (free(slot, date) <= 0) return booking("201", "The time slot " + slot.getString("timeslots") + " on " + date + " is full, please select another slot");
        booked.merge(slot.getString("centre_timeslot_id") + "|" + date, 1, Integer::sum);
        me.status = "6";
        me.appDateTime = date + " " + slot.getString("timeslots");
        return booking("200", "Your appointment is booked at " + centre.getString("centre_name") + " on " + me.appDateTime
                + ". Please bring your original documents.");
    }

    // ---- lists ----
    /** Copy of a data list with a "deleted" flag ("0") on every item. */
    private JSONArray rows(String list, String deletedKey) throws JSONException {
        JSONArray a = ref.getJSONArray(list), out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = new JSONObject(a.getJSONObject(i).toString());
            if (deletedKey != null && !o.has(deletedKey)) o.put(deletedKey, "0");
            out.put(o);
        }
        return out;
    }

    private JSONObject list(String list, String key, String value, String emptyMsg) throws JSONException {
        JSONArray all = rows(list, "deleted"), out = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (key == null || all.getJSONObject(i).optString(key).equals(value.trim())) out.put(all.getJSONObject(i));
        return out.length() == 0 ? fail("101", emptyMsg) : ok(out);
    }

    private String districtId(String nameOrId) throws JSONException {
        JSONArray a = ref.getJSONArray("districts");
        for (int i = 0; i < a.length(); i++) {
            JSONObject d = a.getJSONObject(i);
            if (d.getString("district_name").equalsIgnoreCase(nameOrId.trim()) || d.getString("district_id").equals(nameOrId.trim()))
                return d.getString("district_id");
        }
        return "";
    }

    private JSONObject universities(String stateId) throws JSONException {
        JSONObject r = list("universities", "stateId", stateId, "No universities found for this state");
        JSONArray unis = r.optJSONArray("data");
        for (int i = 0; unis != null && i < unis.length(); i++) {
            JSONObject u = unis.getJSONObject(i);
            JSONObject c = list("colleges", "universityId", u.getString("universityId"), "");
            u.put("colleges", c.optJSONArray("data") == null ? new JSONArray() : c.getJSONArray("data"));
        }
        return r;
    }

    private JSONArray news() throws JSONException {
        JSONArray a = ref.getJSONArray("news"), out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            JSONObject n = a.getJSONObject(i);
            String img = n.optString("news_img");
            out.put(new JSONObject().put("news_id", n.getString("news_id")).put("news_title", n.getString("news_title"))
                    .put("news_details", n.getString("news_details"))
                    .put("created_date", LocalDate.now().minusDays(n.optInt("daysAgo")).format(DMY))
                    .put("news_imgurl", img.isEmpty() ? "" : baseUrl() + img).put("news_type", n.optString("news_type", "1")).put("deleted", "0"));
        }
        return out;
    }

    private JSONArray column(String list, String key) throws JSONException {
        JSONArray a = ref.getJSONArray(list), out = new JSONArray();
        for (int i = 0; i < a.length(); i++) out.put(a.getJSONObject(i).getString(key));
        return out;
    }

    private void addAssets(String list, String pathKey, String captionKey) throws JSONException {
        JSONArray a = ref.getJSONArray(list);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (!o.optString(pathKey).isEmpty()) assets.put(o.getString(pathKey), o.optString(captionKey) + "\n" + o.optString("text"));
        }
    }

    // ---- files and pages ----
    private void asset(HttpExchange ex, String path) throws IOException {
        String[] cap = assets.get(path).split("\n", 2);
        if (path.endsWith(".png")) send(ex, 200, "image/png", Docs.png(cap[0]));
        else send(ex, 200, "application/pdf", Docs.pdf(cap[0], List.of(cap[1], "",
                "Maharashtra Council of Indian Medicine (stand-in document)", "Printed on " + LocalDate.now().format(DMY))));
    }

    private void upload(HttpExchange ex, String script, byte[] body) throws IOException, JSONException {
        if (!ex.getRequestMethod().equals("POST")) { json(ex, 405, fail("101", "Use POST")); return; }
        List<Docs.Part> parts = Docs.fileParts(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Docs.Part part = null;
        for (int i = 0; parts != null && i < parts.size() && part == null; i++) if ("image".equals(parts.get(i).name)) part = parts.get(i);
        if (part == null) { json(ex, 400, fail("101", "Expected multipart/form-data with a file part named image")); return; }
        String name = part.fileName.substring(part.fileName.replace('\\', '/').lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._ -]", "_");
        if (name.isBlank() || name.startsWith(".") || part.data.length == 0) { json(ex, 400, fail("101", "Empty file or bad file name")); return; }
        File f = new File(uploadDir, name);
        Files.write(f.toPath(), part.data);
        synchronized (this) {
            uploads.put(name, f);
            Person p = find(name.contains("_") ? name.substring(0, name.indexOf('_')) : "");
            if (p != null) {
                p.docs.put(SCRIPTS.get(script), name);
                if (script.equals("fileUpload.php")) { p.profileImg = name; checkSubmitted(p); }
            }
        }
        json(ex, 200, ok("File uploaded").put("fileName", name).put("url", baseUrl() + "uploads/" + name));
    }

    private void formPdf(HttpExchange ex, String encoded) throws IOException, JSONException {
        String reg;
        try { reg = new String(Base64.getMimeDecoder().decode(encoded.replaceAll("\\s", "")), StandardCharsets.UTF_8).trim(); }
        catch (IllegalArgumentException e) { reg = ""; }
        List<String> lines = new ArrayList<>();
        String name;
        synchronized (this) {
            Person p = find(reg);
            if (p == null || p.form == null) { send(ex, 404, "text/plain", "No submitted renewal form for this registration"); return; }
            name = p.name;
            lines.add("Registration number: " + p.reg);
            lines.add("Name: " + p.name + "    Mobile: " + p.mobile);
            lines.add("Status: " + status(p) + (p.appDateTime.isEmpty() ? "" : "    Appointment: " + p.appDateTime));
            lines.add("");
            flatten(p.form, "", lines);
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + reg.toUpperCase() + "_Submitted Renewal Form.pdf\"");
        send(ex, 200, "application/pdf", Docs.pdf("Renewal form - " + name, lines));
    }

    private static void flatten(Object v, String indent, List<String> lines) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Object c = o.get(k);
                if (c instanceof JSONObject || c instanceof JSONArray) { lines.add(indent + k + ":"); flatten(c, indent + "    ", lines); }
                else lines.add(indent + k + ": " + c);
            }
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) {
                Object c = a.get(i);
                if (c instanceof JSONObject || c instanceof JSONArray) { lines.add(indent + (i + 1) + "."); flatten(c, indent + "    ", lines); }
                else lines.add(indent + (i + 1) + ". " + c);
            }
        }
    }

    private void pay(HttpExchange ex, String rest, Map<String, String> q) throws IOException, JSONException {
        String id = rest.equals("appstatus") ? q.getOrDefault("order", "") : rest.replaceFirst("/confirm$", "");
        String title, body;
        synchronized (this) {
            Order o = orders.get(id);
            if (o == null) { send(ex, 404, "text/html; charset=utf-8", htmlPage("Payment", "<p>Unknown order.</p>")); return; }
            Person p = people.get(o.reg);
            // No payment gateway is contacted: the first confirm settles the order from feePaid,
            // which only markPaid sets, so a Pay press without that hook ends UNPAID, and later
            // confirms leave the closed order as it is.
            if (rest.endsWith("/confirm")) { // the "gateway" asks the billing stand-in whether the fee came in
                if (o.state.equals("PENDING")) {
                    o.state = p.feePaid ? "PAID" : "UNPAID";
                    if (p.feePaid && status(p).equals("1")) { p.status = "2"; p.paidAt = now(); }
                }
                redirect(ex, baseUrl() + "pay/appstatus?order=" + o.id + "&result=" + (o.state.equals("PAID") ? "success" : "unpaid"));
                return;
            }
            String who = "<p>Order " + o.id + "<br>Registration number: " + html(p.reg) + "<br>Name: " + html(p.name) + "</p>";
            if (rest.equals("appstatus")) {
                title = "Payment status";
                body = who + (o.state.equals("PAID") ? "<p id=\"result\">Payment successful. Rs. " + o.amount + " received, receipt no. R-" + o.id + ".</p>"
                        : o.state.equals("UNPAID") ? "<p id=\"result\">Payment not received (unpaid). Your renewal fee is still due; please try again.</p>"
                        : "<p id=\"result\">Payment pending.</p>") + "<p>Returning to the app...</p>";
            } else {
                title = "MCIM renewal fee";
                body = who + "<p>Amount: Rs. " + o.amount + "</p>" + (o.state.equals("PENDING")
                        ? "<form method=\"post\" action=\"/portal/pay/" + o.id + "/confirm\"><button type=\"submit\">Pay Rs. " + o.amount + "</button></form>"
                        : "<p><a href=\"/portal/pay/appstatus?order=" + o.id + "\">This order is closed; see its status</a></p>");
            }
        }
        send(ex, 200, "text/html; charset=utf-8", htmlPage(title, body));
    }

    private void page(HttpExchange ex, String title, JSONArray items, String note) throws IOException, JSONException {
        StringBuilder b = new StringBuilder("<ul>");
        for (int i = 0; i < items.length(); i++) b.append("<li>").append(html(items.getString(i))).append("</li>");
        send(ex, 200, "text/html; charset=utf-8", htmlPage(title, b + "</ul><p>" + html(note) + "</p>"));
    }

    private void support(HttpExchange ex, String method, byte[] body) throws IOException, JSONException {
        synchronized (this) {
            if (method.equals("POST")) {
                String msg = query(new String(body, StandardCharsets.UTF_8)).getOrDefault("message", "").trim();
                if (!msg.isEmpty()) {
                    String m = msg.toLowerCase();
                    chat.add(new String[]{"You", msg});
                    // No officer answers here: the reply is picked from keywords in the message,
                    // checked in this order, and any other text gets the office-hours answer.
                    chat.add(new String[]{"MCIM help desk", m.contains("otp") || m.contains("login")
                            ? "Use the mobile number registered with the council; the OTP is valid for " + ref.optInt("otpMinutes", 10) + " minutes."
                            : m.contains("fee") || m.contains("pay") ? "The renewal fee is Rs. " + ref.optString("renewalFee") + ", payable after the form and photo are submitted."
                            : m.contains("appointment") || m.contains("book") ? "Booking opens after primary verification; you will be notified."
                            : "Thank you. An officer will reply during office hours (Mon-Sat, 10:00-17:30)."});
                    while (chat.size() > 40) chat.remove(0);
                }
                redirect(ex, baseUrl() + "support/");
                return;
            }
            StringBuilder b = new StringBuilder("<div id=\"chat\"><p><b>MCIM help desk:</b> Hello! How can we help you?</p>");
            for (String[] c : chat) b.append("<p><b>").append(html(c[0])).append(":</b> ").append(html(c[1])).append("</p>");
            b.append("</div><form method=\"post\" action=\"/portal/support/\"><input name=\"message\" placeholder=\"Type your message\">"
                    + "<button type=\"submit\">Send</button></form>");
            send(ex, 200, "text/html; charset=utf-8", htmlPage("Live chat", b.toString()));
        }
    }
}
