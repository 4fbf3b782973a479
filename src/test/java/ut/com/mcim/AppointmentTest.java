/*
 * Robolectric tests of booking an appointment at a centre and of the time-slot screen, run against
 * TestPortal. setUp sets the practitioner's portal status to "5" and logs in with a real HTTP
 * request, storing the token and preferences the way the login does. The private helpers open,
 * pickDate, selectSlot and book drive the centre screen step by step. Each step waits until the
 * portal's answer has arrived before the next one runs. The static helpers logIn, prefs, dialog
 * and clickOk are package-visible, so other test classes in the package can call them.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ut.com.mcim.activities.CenterSelectionActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.TimeSlotActivity;
import ut.com.mcim.utils.ApiRequest;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    // status 5 (booking enabled), own centre 2 (Pune): window today+2..+20, today+6 disabled, slot 22 holds one
    static final String REG = "I-40105-A", MOBILE = "9800000105";
    /**
     * Dates are formatted as two-digit day, two-digit month and four-digit year joined by dashes.
     * This matches the text the app shows in dialogs and stores in "appointmentDate".
     */
    private static final SimpleDateFormat DMY = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * This is the token issued by setUp's login. staleTokenIsRefreshedAndTheRequestRepeated
     * expires it to force a refresh.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The portal status is set before logging in, and logIn stores the status it is given.
        TestPortal.server().setStatus(REG, "5");
        token = logIn(REG, MOBILE, "5");
    }

    /** A logged-in practitioner as the login leaves it: a token from the portal and the preferences. */
    static String logIn(String reg, String mobile, String status) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST. The Token header is "NA" because no
        // token exists yet.
        HttpURLConnection c = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "api/getNewHeaderToken").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", "NA");
        c.getOutputStream().write(new JSONObject().put("registerNumber", reg).put("mobileNo", mobile).toString().getBytes(StandardCharsets.UTF_8));
        // Reading the input stream completes the request, and the portal's answer carries the new
        // token in "HeaderToken".
        String token = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("HeaderToken");
        // commit writes synchronously, so the values are in place before any activity is built.
        // The status goes under the empty-string key.
        prefs().edit().putBoolean("isLogging", true).putString("registerID", reg).putString("mobileNo", mobile)
                .putString("token", token).putString("", status).commit();
        return token;
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The assertions read the "mcimPref" file as the app's stored
        // values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mcimPref", 0);
    }

    /** The showing dialog whose message contains the text, or null. */
    static Dialog dialog(String text) {
        // getShownDialogs also returns dialogs that were dismissed, so isShowing filters them out.
        // The first match in the order they were shown is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (d.isShowing() && message != null && message.getText().toString().contains(text)) return d;
        }
        return null;
    }

    static void clickOk(Dialog d) throws Exception {
        // android.R.id.button1 is the positive button in the platform dialog layout, so this works
        // for AlertDialogs and for the DatePickerDialog alike.
        d.findViewById(android.R.id.button1).performClick();
        TestPortal.waitFor(() -> true);
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends. For example, adding 4 on the 29th of a
        // 30-day month gives the 3rd of the next month.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    private static String dmy(int fromToday) {
        return DMY.format(day(fromToday).getTime());
    }

    private CenterSelectionActivity open() throws Exception {
        CenterSelectionActivity a = Robolectric.buildActivity(CenterSelectionActivity.class).setup().get();
        TextView centre = a.findViewById(R.id.txtCenterName);
        // The wait ends once the centre name is filled in, so later steps start only after the
        // portal has answered.
        TestPortal.waitFor(() -> centre.getText().length() > 0);
        return a;
    }

    private DatePickerDialog pickDate(CenterSelectionActivity a, int fromToday) throws Exception {
        Calendar c = day(fromToday);
        a.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's date is set before OK is pressed, and the dialog reports the picker's
        // current date to the screen.
        picker.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        clickOk(picker);
        return picker;
    }

    private void selectSlot(CenterSelectionActivity a, String slot) throws Exception {
        Spinner slots = a.findViewById(R.id.spnrTimeSlots);
        // More than one entry must be listed before a slot is chosen.
        TestPortal.waitFor(() -> slots.getCount() > 1);
        // The loop does not stop at a match, so if the same text appeared twice the last match
        // would be selected.
        for (int i = 0; i < slots.getCount(); i++) if (slots.getItemAtPosition(i).equals(slot)) slots.setSelection(i);
        // The book button is enabled only after the selection has been handled, so the wait ends
        // once it is enabled.
        TestPortal.waitFor(() -> a.findViewById(R.id.btBookAppointment).isEnabled());
    }

    private void book(CenterSelectionActivity a) throws Exception {
        a.findViewById(R.id.btBookAppointment).performClick();
        // The confirmation dialog is found by its message text and then accepted.
        clickOk(dialog("Are you sure, you want to Book Appointment"));
    }

    @Test
    public void booksAFreeSlotAndReturnsHome() throws Exception {
        CenterSelectionActivity a = open();
        assertEquals("Divisional Centre, Pune", ((TextView) a.findViewById(R.id.txtCenterName)).getText().toString());
        // Four days ahead lies inside the +2 to +20 window and is not the disabled day +6.
        pickDate(a, 4);
        selectSlot(a, "10:30 AM - 11:30 AM");
        book(a);
        TestPortal.waitFor(() -> dialog("booked at Divisional Centre, Pune") != null);
        clickOk(dialog("booked at"));
        assertEquals(NavigationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The booking is stored as the date followed by the slot, for example dmy(4) + " 10:30 AM
        // - 11:30 AM".
        assertEquals(dmy(4) + " 10:30 AM - 11:30 AM", prefs().getString("appointmentDate", ""));
        // A successful booking moves the practitioner's portal status from "5" to "6".
        assertEquals("6", TestPortal.server().status(REG));
    }

    @Test
    public void pickerKeepsToTheWindowAndRefusesDisabledDateAndTakenSlot() throws Exception {
        CenterSelectionActivity a = open();
        DatePickerDialog picker = pickDate(a, 6);
        // The picker's allowed range must be exactly today+2 to today+20.
        assertEquals(dmy(2), DMY.format(picker.getDatePicker().getMinDate()));
        assertEquals(dmy(20), DMY.format(picker.getDatePicker().getMaxDate()));
        // Picking the disabled day shows the "Not Available" notice and leaves the slot spinner
        // empty.
        assertNotNull(dialog("Appointment Date: " + dmy(6) + " is Not Available"));
        assertEquals(0, ((Spinner) a.findViewById(R.id.spnrTimeSlots)).getCount());

        // the one place of slot 22 is taken (here from a second screen) after this screen listed it
        pickDate(a, 5);
        selectSlot(a, "12:00 PM - 01:00 PM");
        CenterSelectionActivity other = open();
        pickDate(other, 5);
        selectSlot(other, "12:00 PM - 01:00 PM");
        book(other);
        TestPortal.waitFor(() -> dialog("booked at") != null);
        // The second screen's booking moved the status to "6", so it is reset to "5". That way the
        // first screen's booking reaches the full-slot check.
        TestPortal.server().setStatus(REG, "5");
        book(a);
        TestPortal.waitFor(() -> dialog("12:00 PM - 01:00 PM on " + dmy(5) + " is full") != null);
        // null means the refused booking started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        // the portal refuses the centre list before primary verification ("101")
        TestPortal.server().setStatus(REG, "2");
        // No reference is kept to this screen. Only its refusal dialog is checked.
        Robolectric.buildActivity(CenterSelectionActivity.class).setup();
        TestPortal.waitFor(() -> dialog("Appointment booking is not enabled yet") != null);
    }

    @Test
    public void staleTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        // The token is expired before the screen opens, so loading the centre must fetch a new
        // token and repeat the request.
        TestPortal.server().expireToken(token);
        CenterSelectionActivity a = open();
        String fresh = prefs().getString("token", "");
        assertNotEquals(token, fresh);
        TestPortal.server().expireToken(fresh);
        pickDate(a, 7);
        selectSlot(a, "10:30 AM - 11:30 AM");
        // A second expiry, during date and slot loading, must again be replaced by a new token.
        assertNotEquals(fresh, prefs().getString("token", ""));

        // the token runs out again while the device is offline: the wait ends, the offline notice shows
        TestPortal.server().expireToken(prefs().getString("token", ""));
        // Clearing the active network info makes the device report that no network is available.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pickDate(a, 8);
        TestPortal.waitFor(() -> dialog("Please check your internet connection") != null);
        // Every ProgressDialog must have been dismissed, so no loading indicator stays on screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void timeSlotScreenOpensWithItsLists() throws Exception {
        TimeSlotActivity a = Robolectric.buildActivity(TimeSlotActivity.class).setup().get();
        // The day spinner lists 32 entries and the slot list shows 7 rows.
        assertEquals(32, ((Spinner) a.findViewById(R.id.spnrDay)).getCount());
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.rvTimeSlot)).getAdapter().getItemCount());
        // today is offered and preselected; the search sends the date chosen
        assertEquals(String.valueOf(day(0).get(Calendar.YEAR)), ((Spinner) a.findViewById(R.id.spnrYear)).getSelectedItem());
        List<String> sent = new ArrayList<>();
        // Every request the app's queue finishes has its body recorded. The cast to JsonRequest
        // gives access to getBody.
        ApiRequest.getRequestQueue(a).addRequestFinishedListener(r -> sent.add(new String(((JsonRequest<?>) r).getBody())));
        a.findViewById(R.id.btTime).performClick();
        TestPortal.waitFor(() -> !sent.isEmpty());
        // The body itself is the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent.get(0), sent.get(0).contains("\"date\":\"" + dmy(0) + "\""));
    }
}
