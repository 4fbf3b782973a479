/*
 * Robolectric tests for the five-step renewal form. Each test opens the form from the renewal
 * status screen, fills the steps through helpers, moves with Next and Back, and checks validation
 * messages, the values shown again on Back, uploads, and what Submit finally sends to the test
 * portal. setUp sets REG's status to "-1", writes a session holding a fresh header token and
 * clears the app's storage helpers; tearDown restores the status and the spinner property. Lists
 * arrive late from the portal, so select polls with TestPortal.waitFor before acting, and Next,
 * Back and check idle the main looper afterwards. The fill helpers run in order, each asserting
 * that it reached the next step.
 */
package ut.com.mcim;

import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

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
import app.fragments.QualificationFragment;
import app.fragments.QualificationFragment2;
import app.valrero.dao.ContactDetailsDao;
import app.valrero.dao.PersonalDetailsDao;
import app.valrero.dao.PreferredLocationStore;
import app.valrero.model.ContactDetails;
import mobile.app.core.storage.AnalyticsHelper;
import mobile.app.core.storage.AppStateHelper;
import mobile.app.core.storage.CacheHelper;
import mobile.app.core.storage.DownloadHelper;
import mobile.app.core.storage.NetworkHelper;
import mobile.app.core.storage.PreferenceHelper;
import mobile.app.core.storage.SessionHelper;
import mobile.app.core.storage.SyncHelper;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.RenewalActivity;

/** Issue 8: the renewal form's five steps, opened from the renewal status screen and gone through with Next and Back. */
@RunWith(RobolectricTestRunner.class)
public class RenewalFormTest {

    // no form yet: set to "-1" (form to fill) for each test, its status restored after
    static final String REG = "I-40101-A", MOBILE = "9800000101";

    /**
     * REG's portal status before the test, written back in tearDown.
     */
    private String savedStatus;
    /**
     * The form built by openForm; every helper below reads its views.
     */
    private RenewalActivity form;

    @Before
    public void setUp() throws Exception {
        savedStatus = TestPortal.server().status(REG);
        // a selection calls the spinner's listener once, in layout, as on a device (Robolectric's legacy spinner calls it twice:
        // two requests for the next list, whose late reply resets the choice made from the first one)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        TestPortal.server().setStatus(REG, "-1");
        // The token is fetched from the portal first, so the form's calls carry a token the portal
        // accepts.
        login(token());
        // the form's tables outlive a test (one database for the process): empty them as the end of a session does
        Context context = RuntimeEnvironment.getApplication();
        new AppStateHelper(context).clear();
        new SessionHelper(context).clear();
        new CacheHelper(context).clear();
        new AnalyticsHelper(context).clear();
        new NetworkHelper(context).clear();
        new SyncHelper(context).clear();
        new DownloadHelper(context).clear();
        new PreferenceHelper(context).clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        TestPortal.server().setStatus(REG, savedStatus);
    }

    /** What a login leaves in the preferences. */
    static void login(String token) {
        // Writes mcimPref, the preferences the app reads; commit rather than apply, so the values
        // are written before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("mcimPref", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogging", true).putString("registerID", REG).putString("mobileNo", MOBILE)
                .putString("token", token).commit();
    }

    /**
     * Posts REG and MOBILE as JSON to getNewHeaderToken and returns the reply's HeaderToken field;
     * a reply that is not JSON or lacks the field throws.
     */
    static String token() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestPortal.server().baseUrl() + "api/getNewHeaderToken").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("registerNumber", REG).put("mobileNo", MOBILE).toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("HeaderToken");
    }

    /** Opens the form from the renewal status screen's button and waits for its first step. */
    private void openForm() throws Exception {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Waits until home holds the "-1" that setUp put on the portal, so the renewal screen
        // offers the form button.
        TestPortal.waitFor(() -> home.apiClient.getString("").equals("-1"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_renewal, 0);
        // Idling runs the fragment transaction, so btnRenewalForm exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnRenewalForm).performClick();
        // The form is built from the intent the button started, so its extras reach
        // RenewalActivity.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RenewalActivity.class.getName(), started.getComponent().getClassName());
        form = Robolectric.buildActivity(RenewalActivity.class, started).setup().get();
        TestPortal.waitFor(() -> step() instanceof PersonalDetailsFragment);
    }

    /**
     * The step on screen is the fragment in the form's container.
     */
    private Fragment step() {
        return form.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Idles after the click, so validation and any step change have run before the caller checks.
     */
    private void next() {
        form.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        form.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner(int id) {
        return form.findViewById(id);
    }

    /**
     * An empty string when nothing is selected, so comparisons never meet null.
     */
    private String selected(int id) {
        Object item = spinner(id).getSelectedItem();
        return item == null ? "" : item.toString();
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Throws when the field has no error set, so use it only where an error is expected.
     */
    private String error(int id) {
        return ((TextView) form.findViewById(id)).getError().toString();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Checking fires the button's listener, and idling lets the views it shows or hides update.
     */
    private void check(int id) {
        ((CompoundButton) form.findViewById(id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id, String item) throws Exception {
        select(form.findViewById(id), item);
    }

    /** Selects the item once the spinner lists it (lists from the portal come late). */
    private static void select(View view, String item) throws Exception {
        Spinner spinner = (Spinner) view;
        // Index 0 is not accepted, since the first entry is the placeholder (such as SELECT); an
        // index above 0 means the loaded list has arrived.
        TestPortal.waitFor(() -> indexOf(spinner, item) > 0);
        spinner.setSelection(indexOf(spinner, item));
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the choice after idling, so that a listener resetting the choice would fail here.
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    /**
     * A linear search by item text that returns -1 when the item is absent.
     */
    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(spinner.getItemAtPosition(i).toString()))
                return i;
        return -1;
    }

    private View row(int listId, int position) {
        ListView list = form.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // A ListView only has children for its visible rows, so the adapter position is offset by
        // the first visible one; for example, position 3 with first visible 1 is child 2, and a
        // row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The message of the dialog on screen, "" when none. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed dialog reads as empty.
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /** Waits for the dialog that shows the message, and closes it. */
    private static void alert(String message) throws Exception {
        TestPortal.waitFor(() -> message().equals(message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Picks the file in the document chooser the button opens; waits for the upload's message and confirms it. */
    private void upload(int button, File file, String done) throws Exception {
        form.findViewById(button).performClick();
        // Taking the chooser's for-result request means the reply below goes back with its request
        // code.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chosen file comes back as a file: URI in the result's data.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload's message may come late, so the test waits for its exact text and then
        // presses the dialog's positive button.
        TestPortal.waitFor(() -> message().equals(done));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the personal step's required fields and goes on to the contact step. */
    private void fillPersonal() throws Exception {
        type(R.id.fName, "Asha");
        type(R.id.lName, "Kulkarni");
        form.findViewById(R.id.rdFemale).performClick();
        type(R.id.DOB, "01/02/1980");
        select(R.id.spBloodGroup, "B+");
        type(R.id.fNameFather, "Vinayak");
        type(R.id.fNameMother, "Sunita");
        type(R.id.aadharNumber, "123412341234");
        next();
        assertTrue(step() instanceof ContactFragment);
    }

    /** Fills the contact step's required fields (state, district, taluka, area one after the other) and goes on. */
    private void fillContact() throws Exception {
        type(R.id.etAddress1, "12 Karve Road");
        // State, district, taluka and area are chosen one after another, because each choice loads
        // the next list from the portal, and select waits for each list.
        select(R.id.spState, "Maharashtra");
        type(R.id.etCity, "Pune");
        select(R.id.spDist, "Pune");
        select(R.id.spTaluka, "Haveli");
        select(R.id.spArea, "Kothrud");
        type(R.id.etPincode, "411038");
        type(R.id.etEmail, "asha@example.org");
        // The confirmation must equal the email, or Next stays on this step with an error.
        type(R.id.etConfirmEmail, "asha@example.org");
        next();
        // The contact step is followed by QualificationFragment2, and only then by
        // QualificationFragment.
        assertTrue(step() instanceof QualificationFragment2);
    }

    /** Fills the qualification step (with a registration in another state and a CCIM qualification) and goes on. */
    private void fillQualification() throws Exception {
        type(R.id.edtCertificateNo, "MCIM-4410");
        type(R.id.etDateOfRegistration, "01-07-2008");
        select(R.id.spnrFaculty, "Ayurveda");
        select(R.id.spnrState, "Maharashtra");
        select(R.id.spnrUniversity, "Maharashtra University of Health Sciences, Nashik");
        select(R.id.spnrCollege, "Government Ayurved College, Nagpur");
        select(R.id.spnrQualification, "B.A.M.S.");
        select(R.id.spnrYearOfAdmission, "2002");
        select(R.id.spnrYearOfPassing, "2007");
        select(R.id.spnrDegreeAwarded, "2008");
        select(R.id.spnrPassingSSC, "1997");
        check(R.id.rbSSCMaharashtraBoard);
        select(R.id.spnrSSCboard, "Pune");
        select(R.id.spnrPassingHHC, "1999");
        check(R.id.rbHSCOther);
        type(R.id.edtHSCBoard, "CBSE");
        // Turning the switch on shows the list of registrations in other states, whose first row
        // gets a state and an ID.
        check(R.id.swtchIsRegWithMCIM);
        // The row is looked up again for each field, since the list may redraw its children after
        // a selection.
        select(row(R.id.lvIsRegister, 0).findViewById(R.id.spnrHvRegWithStateCouncil), "Goa");
        ((EditText) row(R.id.lvIsRegister, 0).findViewById(R.id.edtRegID)).setText("GOA-77");
        check(R.id.swtchCCIM);
        select(row(R.id.lvCCIMQualification, 0).findViewById(R.id.spnrCCIMqualification), "B.A.M.S.");
        ((EditText) row(R.id.lvCCIMQualification, 0).findViewById(R.id.edtNameInstitute)).setText("Tilak Ayurved Mahavidyalaya");
        next();
        assertTrue(step() instanceof QualificationFragment);
    }

    @Test
    public void personalStepLoadsItsListRefusesEmptyNameAndShowsSavedValuesAgain() throws Exception {
        openForm();
        // Waits for the blood-group list to load before the first Next, so that the empty-name
        // error is what stops the step.
        TestPortal.waitFor(() -> spinner(R.id.spBloodGroup).getCount() > 2);
        // Next on the empty step stays on it and marks the first name.
        next();
        assertTrue(step() instanceof PersonalDetailsFragment);
        assertEquals("Enter First Name", error(R.id.fName));

        fillPersonal();
        back();
        // Back rebuilds the step from saved values, but the spinner is restored only once its list
        // has reloaded, hence the wait.
        TestPortal.waitFor(() -> spinner(R.id.spBloodGroup).getSelectedItemPosition() > 0);
        assertTrue(step() instanceof PersonalDetailsFragment);
        assertEquals("Asha", text(R.id.fName));
        assertEquals("123412341234", text(R.id.aadharNumber));
        assertEquals("B+", selected(R.id.spBloodGroup));
        assertEquals(R.id.rdFemale, ((RadioGroup) form.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void contactStepLoadsPlacesChecksItsFieldsAndShowsSavedValuesAgain() throws Exception {
        openForm();
        ContactDetails saved = new ContactDetails();   // saved with a state the list no longer has
        saved.setRegisterId(REG);
        saved.setStateId("9");
        saved.setMobile(MOBILE);
        // Saved before the contact step opens, so that step starts from this row.
        new ContactDetailsDao(form).save(saved);
        fillPersonal();
        // A saved state id that is not in the list leaves the spinner on SELECT while the list
        // itself loads; the saved mobile number is shown.
        assertEquals("SELECT", selected(R.id.spState));
        assertTrue(spinner(R.id.spState).getCount() > 2);
        assertEquals(MOBILE, text(R.id.etMobileAddhar));
        next();
        assertTrue(step() instanceof ContactFragment);
        assertEquals("Enter Address", error(R.id.etAddress1));

        fillContact();
        back();
        // Taluka and area are restored only after the district's and taluka's lists come back.
        TestPortal.waitFor(() -> spinner(R.id.spTaluka).getSelectedItemPosition() > 0 && spinner(R.id.spArea).getSelectedItemPosition() > 0);
        assertTrue(spinner(R.id.spTaluka).getCount() > 2);
        assertArrayEquals(new String[]{"12 Karve Road", "Maharashtra", "Pune", "Haveli", "Kothrud", "asha@example.org"},
                new String[]{text(R.id.etAddress1), selected(R.id.spState), selected(R.id.spDist), selected(R.id.spTaluka),
                        selected(R.id.spArea), text(R.id.etConfirmEmail)});
        type(R.id.etConfirmEmail, "asha@example.net");
        next();
        assertEquals("Email Id Should Be Same", error(R.id.etConfirmEmail));
        assertTrue(step() instanceof ContactFragment);
        select(R.id.spDist, "Nagpur");     // a district without areas keeps no area of Pune
        next();
        // After the district change, the saved row's area id is empty.
        assertEquals("", new ContactDetailsDao(form).getAll().get(0).getAreaId());
    }

    @Test
    public void qualificationStepLoadsUploadsChecksAndShowsSavedValuesAgain() throws Exception {
        openForm();
        fillPersonal();
        fillContact();
        // Waits for the qualification lists to reach their full size before uploading.
        TestPortal.waitFor(() -> spinner(R.id.spnrQualification).getCount() == 4 && spinner(R.id.spnrAdditionQualification).getCount() == 4);
        assertEquals(4, spinner(R.id.spnrState).getCount());
        assertEquals(3, spinner(R.id.spnrFaculty).getCount());
        // The temp file's name has a space in it and no set prefix; the portal stores the upload
        // as REG plus _RegCert.pdf whatever the chosen name.
        File pdf = File.createTempFile("degree scan", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 registration certificate".getBytes(StandardCharsets.UTF_8));
        upload(R.id.btnRegistrationCer, pdf, "Register Certificate Uploaded Successfully.");
        File uploaded = TestPortal.server().uploadedFile(REG + "_RegCert.pdf");
        assertNotNull(uploaded);
        // The stored file matches the chosen one byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(uploaded.toPath()));
        assertEquals(REG + "_RegCert.pdf", text(R.id.txtRegistrationCer));
        next();
        // Next with no certificate number is refused with a dialog, and the step stays.
        assertEquals("Enter Registration Certificate Number", message());
        assertTrue(step() instanceof QualificationFragment2);

        fillQualification();
        back();
        TestPortal.waitFor(() -> selected(R.id.spnrCollege).equals("Government Ayurved College, Nagpur"));
        assertEquals("MCIM-4410", text(R.id.edtCertificateNo));
        // The registration number field is filled from the session, not typed.
        assertEquals(REG, text(R.id.edtRegisterNo));
        assertArrayEquals(new String[]{"Ayurveda", "Maharashtra", "B.A.M.S.", "2002", "2007", "2008", "Pune", "1999", "CBSE"},
                new String[]{selected(R.id.spnrFaculty), selected(R.id.spnrState), selected(R.id.spnrQualification),
                        selected(R.id.spnrYearOfAdmission), selected(R.id.spnrYearOfPassing), selected(R.id.spnrDegreeAwarded),
                        selected(R.id.spnrSSCboard), selected(R.id.spnrPassingHHC), text(R.id.edtHSCBoard)});
        View row = row(R.id.lvIsRegister, 0);
        assertEquals("Goa", ((Spinner) row.findViewById(R.id.spnrHvRegWithStateCouncil)).getSelectedItem());
        assertEquals("GOA-77", ((EditText) row.findViewById(R.id.edtRegID)).getText().toString());
        row = row(R.id.lvCCIMQualification, 0);
        assertEquals("B.A.M.S.", ((Spinner) row.findViewById(R.id.spnrCCIMqualification)).getSelectedItem());
        assertEquals("Tilak Ayurved Mahavidyalaya", ((EditText) row.findViewById(R.id.edtNameInstitute)).getText().toString());

        // a valid CCIM passing year changed to one out of range is not kept; this year's is taken
        String thisYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        // In each case the first text is typed, the second is typed over it, and the third is what
        // is expected after Next and Back: "2010" then "2099" keeps nothing, while this year typed
        // twice keeps this year.
        for (String[] typed : new String[][]{{"2010", "2099", ""}, {thisYear, thisYear, thisYear}}) {
            ((EditText) row(R.id.lvCCIMQualification, 0).findViewById(R.id.edtCCIMPassingYear)).setText(typed[0]);
            ((EditText) row(R.id.lvCCIMQualification, 0).findViewById(R.id.edtCCIMPassingYear)).setText(typed[1]);
            // Next saves the step and Back reloads it, so the assertion sees what was kept.
            next();
            back();
            TestPortal.waitFor(() -> selected(R.id.spnrCollege).equals("Government Ayurved College, Nagpur"));
            assertEquals(typed[2], ((EditText) row(R.id.lvCCIMQualification, 0).findViewById(R.id.edtCCIMPassingYear)).getText().toString());
        }
    }

    /** The flow: all five steps with Next, the last two with their checks, and Submit sends the whole form. */
    @Test
    public void occupationAndPreferredStepsCheckTheirFieldsAndSubmitSendsTheWholeForm() throws Exception {
        openForm();
        fillPersonal();
        fillContact();
        fillQualification();
        // The PG faculty list must arrive before the occupation step's checks.
        TestPortal.waitFor(() -> spinner(R.id.SpnrPGFaculty).getCount() == 4);
        assertEquals(4, spinner(R.id.spnrDesignation).getCount());
        assertEquals(4, spinner(R.id.spGoverment).getCount());
        next();
        // Next with no occupation ticked is refused.
        assertEquals("Select Occupation", message());
        check(R.id.chPractitioner);
        next();
        assertEquals("Enter Address of Practice", message());
        // Ticking Practitioner shows a list; its messages come in field order, the address first
        // and then the type of practice once mode and system are set.
        View row = row(R.id.lvPractitioner, 0);
        ((EditText) row.findViewById(R.id.edtAddress)).setText("12 Laxmi Road, Pune");
        select(row.findViewById(R.id.spMode), "Private Practice");
        select(row.findViewById(R.id.spSystem), "Ayurveda");
        next();
        assertEquals("Select Type of Practice", message());
        select(row(R.id.lvPractitioner, 0).findViewById(R.id.spType), "Clinic");
        check(R.id.chStudent);
        select(R.id.SpnrAddmissionYear, "2019");
        select(R.id.SpnrPGFaculty, "M.D. (Ayurveda)");
        select(R.id.spnrPGSubject, "Panchakarma");
        select(R.id.spnrPGState, "Goa");
        select(R.id.spnrPGUnivercity, "Goa University");
        select(R.id.spnrPGCollage, "Gomantak Ayurveda Mahavidyalaya, Shiroda");
        check(R.id.chOfficial);
        select(R.id.spGoverment, "State Government");
        select(R.id.spnrOfficial1, "Medical Officer");
        select(R.id.spnrOfficial2, "Contractual");
        next();
        assertEquals("Enter Official Details", message());
        type(R.id.edtOfficialDetails, "PHC Shiroda");
        next();

        assertTrue(step() instanceof PreferredLocationFragment);
        assertEquals("Submit", text(R.id.btnNext));
        assertTrue(spinner(R.id.spnrPreferLocation).getCount() > 2);
        next();
        // Submit without a preferred location shows the message from the string resource.
        alert(form.getString(R.string.alterMsg_pleaseSelectPrefLoca));
        select(R.id.spnrPreferLocation, "Pune");
        select(R.id.spnrArea, "Kothrud");
        select(R.id.spnrPreferLocation, "Nagpur");     // a city without areas keeps no area of Pune
        // With status "2" Submit is refused with the paid message, yet the step is still saved, as
        // the next assertion shows.
        TestPortal.server().setStatus(REG, "2");
        next();
        alert("The renewal form cannot be changed after the fee is paid");
        assertEquals("", new PreferredLocationStore(form).getLocations().get(0).areaID);
        select(R.id.spnrPreferLocation, "Pune");
        // The area choice appears only for a city that has areas, so the test waits until it is
        // visible.
        TestPortal.waitFor(() -> form.findViewById(R.id.lytArea).getVisibility() == View.VISIBLE);
        select(R.id.spnrArea, "Kothrud");
        next();
        alert("The renewal form cannot be changed after the fee is paid");
        // The refusal keeps the form open.
        assertFalse(form.isFinishing());

        // Back from the last step returns to the occupation step with every value restored, the PG
        // and practice rows included.
        back();
        assertTrue(step() instanceof QualificationFragment);
        TestPortal.waitFor(() -> selected(R.id.spnrPGSubject).equals("Panchakarma") && selected(R.id.spnrPGCollage).startsWith("Gomantak"));
        assertArrayEquals(new String[]{"2019", "M.D. (Ayurveda)", "Goa", "Goa University", "State Government", "Medical Officer", "Contractual", "PHC Shiroda"},
                new String[]{selected(R.id.SpnrAddmissionYear), selected(R.id.SpnrPGFaculty), selected(R.id.spnrPGState),
                        selected(R.id.spnrPGUnivercity), selected(R.id.spGoverment), selected(R.id.spnrOfficial1),
                        selected(R.id.spnrOfficial2), text(R.id.edtOfficialDetails)});
        assertTrue(((CompoundButton) form.findViewById(R.id.chStudent)).isChecked());
        // The teacher card stays hidden, since that occupation was never ticked.
        assertEquals(View.GONE, form.findViewById(R.id.cardTeacher).getVisibility());
        row = row(R.id.lvPractitioner, 0);
        assertEquals("12 Laxmi Road, Pune", ((EditText) row.findViewById(R.id.edtAddress)).getText().toString());
        assertEquals("Clinic", ((Spinner) row.findViewById(R.id.spType)).getSelectedItem());
        // Next again restores the saved preferred location and area.
        next();
        TestPortal.waitFor(() -> spinner(R.id.spnrArea).getSelectedItemPosition() > 0);
        assertEquals("Pune", selected(R.id.spnrPreferLocation));
        assertEquals("Kothrud", selected(R.id.spnrArea));

        // Back to "-1", so Submit is accepted; the form finishes, and the portal holds the whole
        // form as JSON grouped by step.
        TestPortal.server().setStatus(REG, "-1");
        next();
        TestPortal.waitFor(form::isFinishing);
        JSONObject sent = TestPortal.server().registration(REG);
        assertEquals("Kulkarni", sent.getJSONObject("personalDetails").getString("last_name"));
        assertEquals("B+", sent.getJSONObject("personalDetails").getString("blood_group_value"));
        assertEquals("Haveli", sent.getJSONObject("contactDetails").getString("taluka_value"));
        assertEquals("Government Ayurved College, Nagpur", sent.getJSONObject("qualificationDetails").getString("college_value"));
        assertEquals("12 Laxmi Road, Pune", sent.getJSONArray("practitioner").getJSONObject(0).getString("address"));
        assertEquals("Kothrud", sent.getJSONObject("preferredLocation").getString("prefered_area"));
        assertEquals("0", form.apiClient.getString(""));
    }

    @Test
    public void placesOfPracticeAreAddedAndRemovedWithinTheirLimits() throws Exception {
        openForm();
        fillPersonal();
        fillContact();
        fillQualification();
        check(R.id.chPractitioner);
        ListView list = form.findViewById(R.id.lvPractitioner);
        for (int i = 0; i < 5; i++) {     // the fifth click finds five rows: no more
            // The icon on the last row adds one row, and the list stops at five rows.
            row(R.id.lvPractitioner, list.getAdapter().getCount() - 1).findViewById(R.id.delete_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, list.getAdapter().getCount());
        row(R.id.lvPractitioner, 2).findViewById(R.id.delete_icon).performClick();   // the first three stay
        // Once delete is clicked on row 2, that row shows no delete icon.
        assertEquals(View.GONE, row(R.id.lvPractitioner, 2).findViewById(R.id.delete_icon).getVisibility());
        // The icon on row 3 removes that row, so five rows become four.
        row(R.id.lvPractitioner, 3).findViewById(R.id.delete_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void documentChosenOnPersonalStepIsUploaded() throws Exception {
        openForm();
        // The change-in-name switch reveals the gazette card and its upload button.
        form.findViewById(R.id.swchChangeInName).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.cardChangeName).getVisibility());
        File gazette = File.createTempFile("gazette", ".pdf");
        Files.write(gazette.toPath(), "%PDF-1.4 gazette".getBytes(StandardCharsets.UTF_8));
        upload(R.id.btnGazettte, gazette, "Gazette Uploaded Successfully.");
        File uploaded = TestPortal.server().uploadedFile(REG + "_Gazette.pdf");
        assertNotNull(uploaded);
        assertEquals("%PDF-1.4 gazette", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        assertEquals(REG + "_Gazette.pdf", text(R.id.txtGazettte));
        // issue 13: the signature, an image, is shown once uploaded and saved with the step
        File signature = File.createTempFile("signature", ".png");
        // A 60 by 20 PNG; its width is checked on the image view after the upload.
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "png", signature);
        upload(R.id.btnBrowse, signature, "Signature Uploaded Successfully.");
        assertNotNull(TestPortal.server().uploadedFile(REG + "_Signature.png"));
        assertEquals(60, ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imgSignature)).getDrawable()).getBitmap().getWidth());
        // Next saves the step, and the saved row records the uploaded signature's file name.
        next();
        assertEquals(REG + "_Signature.png", new PersonalDetailsDao(form).getAll().get(0).getSignedDoc());
    }

    @Test
    public void staleTokenIsRenewedBeforeTheListsLoad() throws Exception {
        // A token is taken, expired on the portal and put in the session; opening the form must
        // get a new one before the blood-group list can load.
        String stale = token();
        TestPortal.server().expireToken(stale);
        login(stale);
        openForm();
        assertNotEquals(stale, form.apiClient.getString("token"));
        TestPortal.waitFor(() -> spinner(R.id.spBloodGroup).getCount() > 2);
    }
}
