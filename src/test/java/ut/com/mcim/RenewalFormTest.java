package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.ContactFragment;
import app.fragments.PersonalDetailsFragment;
import app.fragments.PreferredLocationFragment;
import app.fragments.QualificationFragment2;
import app.valrero.dao.ContactDetailsDao;
import app.valrero.dao.PersonalDetailsDao;
import app.valrero.dao.PreferredLocationStore;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.RenewalActivity;

/** Issue 8: the renewal form's personal, contact and preferred location steps, from the renewal status screen. */
@RunWith(RobolectricTestRunner.class)
public class RenewalFormTest {

    // no form yet: set to "-1" (form to fill) for each test, its status restored after
    static final String REG = "I-40101-A", MOBILE = "9800000101";

    private String savedStatus;
    private RenewalActivity form;

    @Before
    public void setUp() throws Exception {
        savedStatus = TestPortal.server().status(REG);
        TestPortal.server().setStatus(REG, "-1");
        login(token());
        // the form's tables outlive a test (one database helper for the process): start empty
        Context context = RuntimeEnvironment.getApplication();
        new PersonalDetailsDao(context).deleteAll();
        new ContactDetailsDao(context).deleteAll();
        new PreferredLocationStore(context).deleteAll();
    }

    @After
    public void tearDown() {
        TestPortal.server().setStatus(REG, savedStatus);
    }

    /** What a login leaves in the preferences. */
    static void login(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mcimPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogging", true).putString("registerID", REG).putString("mobileNo", MOBILE)
                .putString("token", token).commit();
    }

    /** Opens the form from the renewal status screen's button and waits for its first step. */
    static RenewalActivity openForm() throws Exception {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TestPortal.waitFor(() -> home.apiClient.getString("").equals("-1"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_renewal, 0);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnRenewalForm).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewalActivity.class.getName(), started.getComponent().getClassName());
        RenewalActivity form = Robolectric.buildActivity(RenewalActivity.class, started).setup().get();
        TestPortal.waitFor(() -> step(form) instanceof PersonalDetailsFragment);
        return form;
    }

    static Fragment step(RenewalActivity form) {
        return form.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void next(RenewalActivity form) throws Exception {
        form.findViewById(R.id.btnNext).performClick();
        TestPortal.waitFor(() -> true);
    }

    static Spinner spinner(RenewalActivity form, int id) {
        return form.findViewById(id);
    }

    static String text(RenewalActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    static void type(RenewalActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Selects the item that shows the text once the spinner lists it. */
    static void select(RenewalActivity form, int id, String item) throws Exception {
        TestPortal.waitFor(() -> indexOf(spinner(form, id), item) > 0);
        spinner(form, id).setSelection(indexOf(spinner(form, id), item));
        // the lists that hang on this choice come from the portal (a selection may ask twice): let them all arrive
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Shows a later step as Next does, past the qualification and occupation steps (QualificationStepsTest goes through those). */
    static void jumpTo(RenewalActivity form, int step) throws Exception {
        Method showStep = RenewalActivity.class.getDeclaredMethod("showStep", int.class);
        showStep.setAccessible(true);
        showStep.invoke(form, step);
        TestPortal.waitFor(() -> true);
    }

    static boolean shows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    /** Waits for the dialog that shows the message, and closes it. */
    static void alert(String message) throws Exception {
        TestPortal.waitFor(() -> shows(message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Fills the personal step's required fields and goes on to the contact step. */
    static void fillPersonal(RenewalActivity form) throws Exception {
        type(form, R.id.fName, "Asha");
        type(form, R.id.lName, "Kulkarni");
        form.findViewById(R.id.rdFemale).performClick();
        type(form, R.id.DOB, "01/02/1980");
        select(form, R.id.spBloodGroup, "B+");
        type(form, R.id.fNameFather, "Vinayak");
        type(form, R.id.fNameMother, "Sunita");
        type(form, R.id.aadharNumber, "123412341234");
        next(form);
        assertTrue(step(form) instanceof ContactFragment);
    }

    /** Fills the contact step's required fields and goes on to the qualification step. */
    static void fillContact(RenewalActivity form) throws Exception {
        type(form, R.id.etAddress1, "12 Karve Road");
        select(form, R.id.spState, "Maharashtra");
        type(form, R.id.etCity, "Pune");
        select(form, R.id.spDist, "Pune");
        select(form, R.id.spTaluka, "Haveli");
        select(form, R.id.spArea, "Kothrud");
        type(form, R.id.etPincode, "411038");
        type(form, R.id.etEmail, "asha@example.org");
        type(form, R.id.etConfirmEmail, "asha@example.org");
        next(form);
        assertTrue(step(form) instanceof QualificationFragment2);
    }

    @Test
    public void personalStepLoadsItsListRefusesEmptyNameAndShowsSavedValuesAgain() throws Exception {
        form = openForm();
        TestPortal.waitFor(() -> spinner(form, R.id.spBloodGroup).getCount() > 2);
        next(form);
        assertTrue(step(form) instanceof PersonalDetailsFragment);
        assertEquals("Enter First Name", ((EditText) form.findViewById(R.id.fName)).getError().toString());

        fillPersonal(form);
        form.findViewById(R.id.btnBack).performClick();
        TestPortal.waitFor(() -> spinner(form, R.id.spBloodGroup).getSelectedItemPosition() > 0);
        assertTrue(step(form) instanceof PersonalDetailsFragment);
        assertEquals("Asha", text(form, R.id.fName));
        assertEquals("123412341234", text(form, R.id.aadharNumber));
        assertEquals("B+", spinner(form, R.id.spBloodGroup).getSelectedItem().toString());
        assertEquals(R.id.rdFemale, ((android.widget.RadioGroup) form.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void contactStepLoadsPlacesChecksItsFieldsAndShowsSavedValuesAgain() throws Exception {
        form = openForm();
        fillPersonal(form);
        assertTrue(spinner(form, R.id.spState).getCount() > 2);
        assertEquals(MOBILE, text(form, R.id.etMobileAddhar));
        next(form);
        assertTrue(step(form) instanceof ContactFragment);
        assertEquals("Enter Address", ((EditText) form.findViewById(R.id.etAddress1)).getError().toString());
        type(form, R.id.etAddress1, "12 Karve Road");
        type(form, R.id.etCity, "Pune");
        select(form, R.id.spState, "Maharashtra");
        select(form, R.id.spDist, "Pune");
        assertTrue(spinner(form, R.id.spTaluka).getCount() > 2);
        select(form, R.id.spTaluka, "Haveli");
        select(form, R.id.spArea, "Kothrud");
        type(form, R.id.etPincode, "411038");
        type(form, R.id.etEmail, "asha@example.org");
        type(form, R.id.etConfirmEmail, "asha@example.net");
        next(form);
        assertEquals("Email Id Should Be Same", ((EditText) form.findViewById(R.id.etConfirmEmail)).getError().toString());

        type(form, R.id.etConfirmEmail, "asha@example.org");
        next(form);
        assertTrue(step(form) instanceof QualificationFragment2);
        form.findViewById(R.id.btnBack).performClick();
        TestPortal.waitFor(() -> spinner(form, R.id.spTaluka).getSelectedItemPosition() > 0
                && spinner(form, R.id.spArea).getSelectedItemPosition() > 0);
        assertEquals("12 Karve Road", text(form, R.id.etAddress1));
        assertEquals("Maharashtra", spinner(form, R.id.spState).getSelectedItem().toString());
        assertEquals("Pune", spinner(form, R.id.spDist).getSelectedItem().toString());
        assertEquals("Haveli", spinner(form, R.id.spTaluka).getSelectedItem().toString());
        assertEquals("Kothrud", spinner(form, R.id.spArea).getSelectedItem().toString());
        assertEquals("asha@example.org", text(form, R.id.etConfirmEmail));
    }

    @Test
    public void preferredStepChecksSavesAndNextSubmitsTheWholeForm() throws Exception {
        form = openForm();
        fillPersonal(form);
        fillContact(form);
        jumpTo(form, 4);
        assertTrue(step(form) instanceof PreferredLocationFragment);
        assertEquals("Submit", text(form, R.id.btnNext));
        assertTrue(spinner(form, R.id.spnrPreferLocation).getCount() > 2);
        next(form);
        alert(form.getString(R.string.alterMsg_pleaseSelectPrefLoca));
        select(form, R.id.spnrPreferLocation, "Pune");
        select(form, R.id.spnrArea, "Kothrud");

        TestPortal.server().setStatus(REG, "2");
        next(form);
        alert("The renewal form cannot be changed after the fee is paid");
        assertFalse(form.isFinishing());
        TestPortal.server().setStatus(REG, "-1");
        next(form);
        TestPortal.waitFor(form::isFinishing);
        JSONObject sent = TestPortal.server().registration(REG);
        assertEquals("Kulkarni", sent.getJSONObject("personalDetails").getString("last_name"));
        assertEquals("B+", sent.getJSONObject("personalDetails").getString("blood_group_value"));
        assertEquals("Haveli", sent.getJSONObject("contactDetails").getString("taluka_value"));
        assertEquals("Kothrud", sent.getJSONObject("preferredLocation").getString("prefered_area"));
        assertEquals("0", form.apiClient.getString(""));

        RenewalActivity again = Robolectric.buildActivity(RenewalActivity.class).setup().get();
        TestPortal.waitFor(() -> step(again) instanceof PersonalDetailsFragment);
        jumpTo(again, 4);
        TestPortal.waitFor(() -> spinner(again, R.id.spnrArea).getSelectedItemPosition() > 0);
        assertEquals("Pune", spinner(again, R.id.spnrPreferLocation).getSelectedItem().toString());
        assertEquals("Kothrud", spinner(again, R.id.spnrArea).getSelectedItem().toString());
    }

    @Test
    public void documentChosenOnPersonalStepIsUploaded() throws Exception {
        form = openForm();
        form.findViewById(R.id.swchChangeInName).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.cardChangeName).getVisibility());
        File gazette = File.createTempFile("gazette", ".pdf");
        Files.write(gazette.toPath(), "%PDF-1.4 gazette".getBytes(StandardCharsets.UTF_8));
        form.findViewById(R.id.btnGazettte).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gazette)));

        String name = REG + "_Gazette.pdf";
        TestPortal.waitFor(() -> shows("Gazette Uploaded Successfully."));
        File uploaded = TestPortal.server().uploadedFile(name);
        assertNotNull(uploaded);
        assertEquals("%PDF-1.4 gazette", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(form, R.id.txtGazettte));
    }

    @Test
    public void staleTokenIsRenewedBeforeTheListsLoad() throws Exception {
        String stale = token();
        TestPortal.server().expireToken(stale);
        login(stale);
        form = openForm();
        assertNotEquals(stale, form.apiClient.getString("token"));
        TestPortal.waitFor(() -> spinner(form, R.id.spBloodGroup).getCount() > 2);
    }

    static String token() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "api/getNewHeaderToken").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("registerNumber", REG).put("mobileNo", MOBILE).toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("HeaderToken");
    }
}
