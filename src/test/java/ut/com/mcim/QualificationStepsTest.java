package ut.com.mcim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.PersonalDetailsFragment;
import app.fragments.PreferredLocationFragment;
import app.fragments.QualificationFragment;
import app.fragments.QualificationFragment2;
import app.valrero.dao.DatabaseHelper;
import ut.com.mcim.activities.RenewalActivity;

/** Issue 8: the qualification and occupation steps of the renewal form. */
@RunWith(RobolectricTestRunner.class)
public class QualificationStepsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RenewalActivity activity;

    @Before
    public void setUp() throws Exception {
        TestPortal.server();
        // the database helper is a singleton: a fresh one for this test's application
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RenewalFormTest.login(RenewalFormTest.token());
        activity = Robolectric.buildActivity(RenewalActivity.class).setup().get();
        TestPortal.waitFor(() -> shown() instanceof PersonalDetailsFragment);
        // on to the qualification step as Next does from the contact step (RenewalFormTest goes through those)
        Method showStep = RenewalActivity.class.getDeclaredMethod("showStep", int.class);
        showStep.setAccessible(true);
        showStep.invoke(activity, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qualificationStepLoadsChecksSavesAndShowsItsValuesAgain() throws Exception {
        QualificationFragment2 step = (QualificationFragment2) shown();
        TestPortal.waitFor(() -> spinner(R.id.spnrQualification).getCount() == 4 && spinner(R.id.spnrAdditionQualification).getCount() == 4);
        assertEquals(4, spinner(R.id.spnrState).getCount());
        assertEquals(3, spinner(R.id.spnrFaculty).getCount());
        next();
        assertEquals("Enter Registration Certificate Number", dialogMessage());
        assertTrue(shown() == step);
        fillQualification();

        back();
        assertTrue(shown() instanceof QualificationFragment2);
        TestPortal.waitFor(() -> selected(R.id.spnrCollege).equals("Government Ayurved College, Nagpur"));
        assertEquals("MCIM-4410", ((TextView) activity.findViewById(R.id.edtCertificateNo)).getText().toString());
        assertEquals(RenewalFormTest.REG, ((TextView) activity.findViewById(R.id.edtRegisterNo)).getText().toString());
        assertArrayEquals(new String[]{"Ayurveda", "Maharashtra", "B.A.M.S.", "2002", "2007", "2008", "Pune", "1999"},
                new String[]{selected(R.id.spnrFaculty), selected(R.id.spnrState), selected(R.id.spnrQualification),
                        selected(R.id.spnrYearOfAdmission), selected(R.id.spnrYearOfPassing), selected(R.id.spnrDegreeAwarded),
                        selected(R.id.spnrSSCboard), selected(R.id.spnrPassingHHC)});
        assertEquals("CBSE", ((TextView) activity.findViewById(R.id.edtHSCBoard)).getText().toString());
        View row = row(R.id.lvIsRegister, 0);
        assertEquals("Goa", ((Spinner) row.findViewById(R.id.spnrHvRegWithStateCouncil)).getSelectedItem());
        assertEquals("GOA-77", ((EditText) row.findViewById(R.id.edtRegID)).getText().toString());
        row = row(R.id.lvCCIMQualification, 0);
        assertEquals("B.A.M.S.", ((Spinner) row.findViewById(R.id.spnrCCIMqualification)).getSelectedItem());
        assertEquals("Tilak Ayurved Mahavidyalaya", ((EditText) row.findViewById(R.id.edtNameInstitute)).getText().toString());
    }

    /** Fills the qualification step (with a registration in another state and a CCIM qualification) and goes on. */
    private void fillQualification() throws Exception {
        text(R.id.edtCertificateNo, "MCIM-4410");
        text(R.id.etDateOfRegistration, "01-07-2008");
        select(spinner(R.id.spnrFaculty), "Ayurveda");
        select(spinner(R.id.spnrState), "Maharashtra");
        TestPortal.waitFor(() -> spinner(R.id.spnrUniversity).getCount() == 3);
        select(spinner(R.id.spnrUniversity), "Maharashtra University of Health Sciences, Nashik");
        select(spinner(R.id.spnrCollege), "Government Ayurved College, Nagpur");
        TestPortal.waitFor(() -> spinner(R.id.spnrQualification).getCount() == 4);
        select(spinner(R.id.spnrQualification), "B.A.M.S.");
        select(spinner(R.id.spnrYearOfAdmission), "2002");
        select(spinner(R.id.spnrYearOfPassing), "2007");
        select(spinner(R.id.spnrDegreeAwarded), "2008");
        select(spinner(R.id.spnrPassingSSC), "1997");
        check(R.id.rbSSCMaharashtraBoard);
        select(spinner(R.id.spnrSSCboard), "Pune");
        select(spinner(R.id.spnrPassingHHC), "1999");
        check(R.id.rbHSCOther);
        text(R.id.edtHSCBoard, "CBSE");
        check(R.id.swtchIsRegWithMCIM);
        View row = row(R.id.lvIsRegister, 0);
        select(row.findViewById(R.id.spnrHvRegWithStateCouncil), "Goa");
        ((EditText) row.findViewById(R.id.edtRegID)).setText("GOA-77");
        check(R.id.swtchCCIM);
        row = row(R.id.lvCCIMQualification, 0);
        select(row.findViewById(R.id.spnrCCIMqualification), "B.A.M.S.");
        ((EditText) row.findViewById(R.id.edtNameInstitute)).setText("Tilak Ayurved Mahavidyalaya");
        next();
        assertTrue(shown() instanceof QualificationFragment);
    }

    @Test
    public void chosenCertificateIsUploadedAndShownOnTheStep() throws Exception {
        File pdf = folder.newFile("degree scan.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 registration certificate".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.btnRegistrationCer).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        TestPortal.waitFor(() -> dialogMessage().equals("Register Certificate Uploaded Successfully."));
        File uploaded = TestPortal.server().uploadedFile(RenewalFormTest.REG + "_RegCert.pdf");
        assertNotNull(uploaded);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(uploaded.toPath()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RenewalFormTest.REG + "_RegCert.pdf", ((TextView) activity.findViewById(R.id.txtRegistrationCer)).getText().toString());
    }

    @Test
    public void occupationStepLoadsChecksSavesAndShowsItsValuesAgain() throws Exception {
        fillQualification();
        TestPortal.waitFor(() -> spinner(R.id.SpnrPGFaculty).getCount() == 4);
        assertEquals(4, spinner(R.id.spnrDesignation).getCount());
        assertEquals(4, spinner(R.id.spGoverment).getCount());
        next();
        assertEquals("Select Occupation", dialogMessage());
        check(R.id.chPractitioner);
        next();
        assertEquals("Enter Address of Practice", dialogMessage());
        View row = row(R.id.lvPractitioner, 0);
        ((EditText) row.findViewById(R.id.edtAddress)).setText("12 Laxmi Road, Pune");
        select(row.findViewById(R.id.spMode), "Private Practice");
        select(row.findViewById(R.id.spSystem), "Ayurveda");
        next();
        assertEquals("Select Type of Practice", dialogMessage());
        select(row(R.id.lvPractitioner, 0).findViewById(R.id.spType), "Clinic");
        check(R.id.chStudent);
        select(spinner(R.id.SpnrAddmissionYear), "2019");
        select(spinner(R.id.SpnrPGFaculty), "M.D. (Ayurveda)");
        TestPortal.waitFor(() -> spinner(R.id.spnrPGSubject).getCount() == 4);
        select(spinner(R.id.spnrPGSubject), "Panchakarma");
        select(spinner(R.id.spnrPGState), "Goa");
        TestPortal.waitFor(() -> spinner(R.id.spnrPGUnivercity).getCount() == 2);
        select(spinner(R.id.spnrPGUnivercity), "Goa University");
        select(spinner(R.id.spnrPGCollage), "Gomantak Ayurveda Mahavidyalaya, Shiroda");
        check(R.id.chOfficial);
        select(spinner(R.id.spGoverment), "State Government");
        select(spinner(R.id.spnrOfficial1), "Medical Officer");
        select(spinner(R.id.spnrOfficial2), "Contractual");
        next();
        assertEquals("Enter Official Details", dialogMessage());
        text(R.id.edtOfficialDetails, "PHC Shiroda");
        next();
        assertTrue(shown() instanceof PreferredLocationFragment);

        back();
        assertTrue(shown() instanceof QualificationFragment);
        TestPortal.waitFor(() -> selected(R.id.spnrPGSubject).equals("Panchakarma") && selected(R.id.spnrPGCollage).startsWith("Gomantak"));
        assertArrayEquals(new String[]{"2019", "M.D. (Ayurveda)", "Goa", "Goa University", "State Government", "Medical Officer", "Contractual"},
                new String[]{selected(R.id.SpnrAddmissionYear), selected(R.id.SpnrPGFaculty), selected(R.id.spnrPGState),
                        selected(R.id.spnrPGUnivercity), selected(R.id.spGoverment), selected(R.id.spnrOfficial1), selected(R.id.spnrOfficial2)});
        assertEquals("PHC Shiroda", ((TextView) activity.findViewById(R.id.edtOfficialDetails)).getText().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.chStudent)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.cardTeacher).getVisibility());
        row = row(R.id.lvPractitioner, 0);
        assertEquals("12 Laxmi Road, Pune", ((EditText) row.findViewById(R.id.edtAddress)).getText().toString());
        assertEquals("Clinic", ((Spinner) row.findViewById(R.id.spType)).getSelectedItem());
    }

    @Test
    public void rowIconsAddAndRemovePlacesOfPracticeWithinTheirLimits() throws Exception {
        fillQualification();
        check(R.id.chPractitioner);
        ListView list = activity.findViewById(R.id.lvPractitioner);
        for (int i = 0; i < 5; i++) {     // the fifth click finds five rows: no more
            row(R.id.lvPractitioner, list.getAdapter().getCount() - 1).findViewById(R.id.delete_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, list.getAdapter().getCount());
        row(R.id.lvPractitioner, 2).findViewById(R.id.delete_icon).performClick();   // the first three stay
        assertEquals(View.GONE, row(R.id.lvPractitioner, 2).findViewById(R.id.delete_icon).getVisibility());
        row(R.id.lvPractitioner, 3).findViewById(R.id.delete_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getCount());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void next() {
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        activity.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    private String selected(int id) {
        Object item = spinner(id).getSelectedItem();
        return item == null ? "" : item.toString();
    }

    private static void select(View spinner, String label) {
        Spinner s = (Spinner) spinner;
        for (int i = 0; i < s.getCount(); i++)
            if (s.getItemAtPosition(i).toString().equals(label))
                s.setSelection(i);
        assertEquals(label, s.getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void text(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void check(int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId, int position) {
        ListView list = activity.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }
}
