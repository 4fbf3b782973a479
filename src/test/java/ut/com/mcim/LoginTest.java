/*
 * Robolectric tests that drive the login screen the home activity starts, through registration
 * number, mobile number and a four-box OTP, and then check where home routes for each portal
 * status. Each test records REG's status on the test portal before it runs and writes it back
 * after, so a setStatus inside a test does not reach later tests. The login helper peeks the
 * pending for-result intent, runs the started LoginActivity until it finishes with RESULT_OK, and
 * then hands that result back to home itself, because the two activities are built separately and
 * nothing else delivers it. The alert helpers read the latest dialog ShadowDialog recorded.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.DashboardFragment;
import app.fragments.RenewalStatusFragment;
import ut.com.mcim.activities.ComingSoonActivity;
import ut.com.mcim.activities.LoginActivity;
import ut.com.mcim.activities.NavigationActivity;

/** Issue 7: login by OTP from the drawer and the home card, and the routing by status after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The practitioner every test logs in as; the OTP for REG is read back from the test portal
     * rather than typed from a message.
     */
    static final String REG = "U-20201-A", MOBILE = "9800000104";
    /**
     * REG's portal status before the test, written back in tearDown.
     */
    private String statusBefore;

    @Before
    public void setUp() {
        statusBefore = TestPortal.server().status(REG);
    }

    @After
    public void tearDown() {
        TestPortal.server().setStatus(REG, statusBefore);
    }

    /**
     * Builds and resumes home, then waits until its preferences hold a non-empty DocURL, so the
     * test acts on a screen whose start-up data has arrived.
     */
    static NavigationActivity home() throws Exception {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TestPortal.waitFor(() -> !home.apiClient.getString("DocURL").isEmpty());
        return home;
    }

    static void openRenewal(NavigationActivity home) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Fires the drawer's renewal item as a tap would; without a session this is expected to
        // start LoginActivity for a result.
        drawer.getMenu().performIdentifierAction(R.id.nav_renewal, 0);
    }

    static LoginActivity startLogin(NavigationActivity home) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a caller that needs
        // the intent afterwards must peek it first, as login does.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Puts one character of otp in each of the four boxes, and clears any box past its length; for
     * example "123" fills three boxes and leaves the fourth empty, which the screen refuses as
     * incomplete.
     */
    static void typeOtp(Activity a, String otp) {
        int[] ids = {R.id.edtOTP1, R.id.edtOTP2, R.id.edtOTP3, R.id.edtOTP4};
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], i < otp.length() ? otp.substring(i, i + 1) : "");
        }
    }

    static boolean alertShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing androidx AlertDialog counts, so an earlier dismissed dialog or a dialog
        // of another class does not end a wait.
        return dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing();
    }

    /**
     * Reads and dismisses the latest dialog; getLatestDialog returns null when none was shown, so
     * call this only once a dialog is known to be up.
     */
    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        dialog.dismiss();
        return message.getText().toString();
    }

    /** Logs REG in through the login screen that home started, and hands its result back to home. */
    static void login(NavigationActivity home) throws Exception {
        // Peeked, not taken: the same intent is needed to route the result back to home, and
        // startLogin takes it off the queue.
        Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        LoginActivity login = startLogin(home);
        type(login, R.id.edtRegNo, REG);
        type(login, R.id.edContactNo, MOBILE);
        login.findViewById(R.id.btnLogin).performClick();
        // Sending the numbers goes to the portal asynchronously; the OTP area becomes visible only
        // once the reply has arrived.
        TestPortal.waitFor(() -> login.findViewById(R.id.lytOTP).getVisibility() == View.VISIBLE);
        // The test portal records the last OTP it issued for REG.
        typeOtp(login, TestPortal.server().lastOtp(REG));
        login.findViewById(R.id.btnVerify).performClick();
        // A successful verification finishes the login screen, and its result code must be
        // RESULT_OK.
        TestPortal.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Delivers RESULT_OK to home's result handling against the intent peeked above, as the
        // framework would on return.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        // A wait whose condition is already true, used here to let queued work run before the
        // caller's checks.
        TestPortal.waitFor(() -> true);
    }

    @Test
    public void logsInFromDrawerAndShowsRenewalStatus() throws Exception {
        // Status "5" is the case in which home is expected to show the renewal status screen after
        // login.
        TestPortal.server().setStatus(REG, "5");
        NavigationActivity home = home();
        openRenewal(home);
        // The drawer's login request must carry request code 1001; login feeds the result back
        // against this same request.
        assertEquals(1001, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        login(home);

        // A successful login leaves the session in home's preferences: the logged-in flag, both
        // numbers and a non-empty token.
        assertTrue(home.apiClient.getBoolean("isLogging"));
        assertEquals(REG, home.apiClient.getString("registerID"));
        assertEquals(MOBILE, home.apiClient.getString("mobileNo"));
        assertFalse(home.apiClient.getString("token").isEmpty());
        assertEquals("5", home.apiClient.getString(""));
        // Home has put the renewal status fragment in its main container and retitled the toolbar
        // to match.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof RenewalStatusFragment);
        assertEquals("Renewal Status", ((TextView) home.findViewById(R.id.toolbarText)).getText().toString());
    }

    @Test
    public void verifiedPractitionerFromHomeCardSeesVerificationMessage() throws Exception {
        // With status "7", home starts ComingSoonActivity instead of showing a fragment.
        TestPortal.server().setStatus(REG, "7");
        NavigationActivity home = home();
        home.findViewById(R.id.cardRenewalForm).performClick();
        login(home);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ComingSoonActivity.class.getName(), next.getComponent().getClassName());
        // The extra, spelled MaintanenceMsg, carries the text home keeps in preferences under
        // verificationDoneMsg.
        assertEquals(home.apiClient.getString("verificationDoneMsg"), next.getStringExtra("MaintanenceMsg"));
        assertTrue(next.getStringExtra("MaintanenceMsg").contains("verification is complete"));
    }

    @Test
    public void duringMaintenanceTheDrawerLoginShowsTheMaintenanceMessage() throws Exception {
        // Maintenance is a portal setting; the finally block resets it so that a failing assertion
        // does not leave later tests in maintenance.
        TestPortal.server().setSetting("maintainanceflag", "1");
        try {
            NavigationActivity home = home();
            openRenewal(home);
            login(home);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ComingSoonActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("MaintanenceMsg").contains("under maintenance"));
        } finally {
            TestPortal.server().setSetting("maintainanceflag", "0");
        }
    }

    @Test
    public void refusesBadInputAndWrongOtpAndStaysHomeWhenCancelled() throws Exception {
        // No status is set: this test never gets past verification, so REG's current status does
        // not matter.
        NavigationActivity home = home();
        openRenewal(home);
        Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        LoginActivity login = startLogin(home);
        View send = login.findViewById(R.id.btnLogin);

        // The checks run in order: an empty registration number, then its format (a trailing "!"
        // is refused), then a mobile number of other than ten digits; each refusal is an alert.
        send.performClick();
        assertEquals("Please enter your registration number.", alert());
        type(login, R.id.edtRegNo, "U-20201-A!");
        send.performClick();
        assertEquals("Please enter a valid registration number.", alert());
        type(login, R.id.edtRegNo, REG);
        type(login, R.id.edContactNo, "98000001");
        send.performClick();
        assertEquals("Please enter a valid 10 digit mobile number.", alert());
        // After all three refusals the OTP area is still hidden, so no OTP was asked for.
        assertEquals(View.GONE, login.findViewById(R.id.lytOTP).getVisibility());

        type(login, R.id.edContactNo, MOBILE);
        send.performClick();
        TestPortal.waitFor(() -> login.findViewById(R.id.lytOTP).getVisibility() == View.VISIBLE);
        String otp = TestPortal.server().lastOtp(REG);
        View verify = login.findViewById(R.id.btnVerify);
        // Three digits of the real OTP fail the screen's 4-digit check, before the portal is
        // asked.
        typeOtp(login, otp.substring(0, 3));
        verify.performClick();
        assertEquals("Please enter the 4 digit OTP.", alert());

        // A wrong OTP that still has four digits: the real one plus one, wrapped and zero-padded;
        // for example 4821 gives 4822, and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(otp) + 1) % 10000);
        typeOtp(login, wrong);
        verify.performClick();
        // The portal's refusal arrives asynchronously, so the test waits for the alert to show
        // before reading it.
        TestPortal.waitFor(LoginTest::alertShown);
        assertEquals("Invalid OTP", alert());
        // After a wrong OTP the login screen stays open and no session is recorded.
        assertFalse(login.isFinishing());
        assertFalse(home.apiClient.getBoolean("isLogging"));

        // Cancelling the login leaves home on its dashboard.
        shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null);
        TestPortal.waitFor(() -> true);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof DashboardFragment);
    }
}
