/*
 * Drives the renewal status screen of NavigationActivity against the portal server by setting the
 * registration's status on the server, reopening the app and checking the labels, enabled state
 * and click targets of the screen's buttons for statuses "-1", "0", "1", "2", "5", "6" and "7".
 * setUp records the server's status and tearDown writes it back, so the shared server is left as
 * found. The download test expires the session token before fetching the submitted form, then
 * removes the network while a second request is in flight to check which dialogs are left.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.fragments.RenewalStatusFragment;
import app.fragments.UploadPhotoFragment;
import ut.com.mcim.activities.CenterSelectionActivity;
import ut.com.mcim.activities.ComingSoonActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.PaymentActivity;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.utils.AppConstants;

/** Issue 7: the renewal status screen's next step for each status, and the submitted form's download. */
@RunWith(RobolectricTestRunner.class)
public class RenewalStatusTest {

    /**
     * The same registration LoginTest logs in with, so status changes here apply to the logged-in
     * user.
     */
    private static final String REG = LoginTest.REG;
    private String statusBefore;

    @Before
    public void setUp() {
        statusBefore = TestPortal.server().status(REG);
    }

    @After
    public void tearDown() {
        TestPortal.server().setStatus(REG, statusBefore);
    }

    /** Reopens the app with the server at the given status and opens the renewal item of the drawer. */
    private NavigationActivity open(String status) throws Exception {
        // Set before LoginTest.home() so the freshly opened app fetches this status and not the
        // one before it.
        TestPortal.server().setStatus(REG, status);
        NavigationActivity home = LoginTest.home();
        // Polls until the value read through apiClient equals the status just set, so the screen
        // is not built from a stale reply.
        TestPortal.waitFor(() -> home.apiClient.getString("").equals(status));
        LoginTest.openRenewal(home);
        // The condition holds at once, so waitFor only drains the main looper a single time,
        // letting the fragment transaction from openRenewal commit.
        TestPortal.waitFor(() -> true);
        return home;
    }

    private static View view(NavigationActivity home, int id) {
        // Asserting the fragment type first makes a lookup fail loudly when a click has already
        // navigated away from the status screen.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.containerMain);
        assertTrue(shown instanceof RenewalStatusFragment);
        return shown.getView().findViewById(id);
    }

    private static String started(NavigationActivity home) {
        // getNextStartedActivity takes the intent off Robolectric's queue; if nothing was started
        // it is null and getComponent throws here.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsNextStepForEachStatus() throws Exception {
        // Logs in once before the status checks; each later open call reopens the app under that
        // login.
        NavigationActivity home = LoginTest.home();
        LoginTest.openRenewal(home);
        LoginTest.login(home);

        home = open("-1");
        view(home, R.id.btnRenewalForm).performClick();
        assertEquals(RenewalActivity.class.getName(), started(home));

        home = open("0");
        // Status "0" first shows a dialog with btnGotIt, which must be dismissed before the
        // screen's own buttons are checked.
        Dialog docs = ShadowDialog.getLatestDialog();
        assertNotNull(docs.findViewById(R.id.btnGotIt));
        docs.findViewById(R.id.btnGotIt).performClick();
        assertEquals("Upload Photo", ((TextView) view(home, R.id.btnUploadPhoto)).getText().toString());
        assertFalse(view(home, R.id.btnRenewalForm).isEnabled());
        view(home, R.id.btnUploadPhoto).performClick();
        // Drains the looper so the fragment replacement started by the click has committed before
        // the container is checked.
        TestPortal.waitFor(() -> true);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerMain) instanceof UploadPhotoFragment);

        home = open("1");
        assertEquals("View Submitted Form", ((TextView) view(home, R.id.btnRenewalForm)).getText().toString());
        assertFalse(view(home, R.id.btnBookAppointment).isEnabled());
        view(home, R.id.btnPayFees).performClick();
        assertEquals(PaymentActivity.class.getName(), started(home));

        home = open("2");
        assertEquals("Fees Paid", ((TextView) view(home, R.id.btnPayFees)).getText().toString());
        assertFalse(view(home, R.id.btnPayFees).isEnabled());
        view(home, R.id.btnBookAppointment).performClick();
        // At status "2" booking only shows an alert; the null next intent proves no activity was
        // started.
        assertTrue(LoginTest.alert().contains("after Primary Verification"));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home = open("5");
        assertTrue(view(home, R.id.btnBookAppointment).isEnabled());
        view(home, R.id.btnBookAppointment).performClick();
        assertEquals(CenterSelectionActivity.class.getName(), started(home));

        home = open("6");
        assertFalse(view(home, R.id.btnBookAppointment).isEnabled());
        assertEquals(View.VISIBLE, view(home, R.id.txtAppointmentDetails).getVisibility());
        view(home, R.id.txtAppointmentDetails).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtDetails));

        home = open("7");
        // No click here: at status "7" the screen starts ComingSoonActivity by itself, passing
        // verificationDoneMsg under the extra "MaintanenceMsg".
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ComingSoonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(home.apiClient.getString("verificationDoneMsg"), next.getStringExtra("MaintanenceMsg"));
    }

    @Test
    public void downloadsSubmittedFormAfterRefreshingStaleToken() throws Exception {
        TestPortal.server().setStatus(REG, "5");
        NavigationActivity home = LoginTest.home();
        LoginTest.openRenewal(home);
        LoginTest.login(home);
        // Deleted first so the later length check can only pass on a file written by this
        // download.
        File pdf = new File(Environment.getExternalStorageDirectory(), "mcim/" + REG + AppConstants.renewalFormFileName);
        pdf.delete();
        String stale = home.apiClient.getString("token");
        // With the current token expired, the click can only produce a file if the app obtains a
        // new token, which the inequality check below then confirms.
        TestPortal.server().expireToken(stale);

        view(home, R.id.btnRenewalForm).performClick();
        // More than 4 bytes means more than just the four-character "%PDF" header has been
        // written.
        TestPortal.waitFor(() -> pdf.length() > 4);
        assertNotEquals(stale, home.apiClient.getString("token"));
        // ISO-8859-1 maps each byte to exactly one char, so the prefix check works on the raw
        // bytes.
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // the connection drops while the stale token's answer comes back: the internet dialog, no spinner left
        pdf.delete();
        TestPortal.server().expireToken(home.apiClient.getString("token"));
        view(home, R.id.btnRenewalForm).performClick();
        // Taken away after the click, so the network is gone while the expired token's reply is on
        // its way back.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestPortal.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("No Internet Connection", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        // Checks every dialog shown, not only the latest, so an earlier spinner still open also
        // fails the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }
}
