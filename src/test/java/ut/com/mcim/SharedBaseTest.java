/*
 * Checks what every screen shares, on a ComingSoonActivity built by Robolectric: a data-binding
 * inflate of dashboard_new, preferences reached through the activity's prefsHelper, store,
 * PrefsHelper and preferences fields, ApiRequest round trips against the portal server, and the
 * message DialogUtils shows for a refused connection. A single ResultListener keeps the key and
 * the reply of whichever callback fires last. Each request is followed by TestPortal.waitFor until
 * reply is set, and reply is cleared again before the next request so that the wait cannot pass on
 * an old answer.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.HomeMenuBinding;
import app.valrero.listener.ResultListener;
import ut.com.mcim.activities.ComingSoonActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

/** The base every screen stands on: bindings, the one preference store, the request helper. */
@RunWith(RobolectricTestRunner.class)
public class SharedBaseTest {

    private ComingSoonActivity activity;
    private String tag;
    private Object reply;

    /**
     * Both callbacks write the same two fields, so reply holds either a VolleyError or the
     * response object, and tests cast it to the type they expect.
     */
    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(String key, VolleyError error) {
            tag = key;
            reply = error;
        }

        @Override
        public void onResultObject(String key, Object response) {
            tag = key;
            reply = response;
        }
    };

    @Before
    public void setUp() {
        // Called before the activity is built: it starts the server on first use, sets the
        // "mcim.portal" property and sets up FirebaseInitProvider for the app.
        TestPortal.server();
        activity = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
    }

    @Test
    public void dashboardInflatesThroughDataBindingUtil() {
        HomeMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dashboard_new, null, false);
        assertEquals(R.id.cardAboutUs, binding.cardAboutUs.getId());
        assertEquals(R.id.cardRTI, binding.cardRti.getId());
        // Identity, not equality: the binding field must be the very view found in the inflated
        // tree.
        assertTrue(binding.getRoot().findViewById(R.id.c6) == binding.cardC6);
    }

    @Test
    public void preferenceSavedUnderOneNameIsReadUnderAnother() {
        activity.prefsHelper.edit();
        activity.prefsHelper.putString("registerID", "I-40101-A");
        activity.prefsHelper.commit();
        activity.store.open();
        assertEquals("I-40101-A", activity.store.get("registerID"));
        // Removal goes through PrefsHelper, and the read after it through preferences, which must
        // then return an empty string for that key.
        activity.PrefsHelper.remove("registerID");
        activity.PrefsHelper.close();
        assertEquals("", activity.preferences.getValue("registerID"));
    }

    @Test
    public void requestCarriesTheTokenAndTheReplyComesBack() throws Exception {
        // The token comes from a request sent with "NA" as its token, as the login helper below
        // does.
        String token = login("U-20201-A", "9800000104");
        new ApiRequest(activity, listener, false).sendRequest("ifLogin", AppConstants.ifLoginUrl,
                new JSONObject().put("registerNumber", "U-20201-A"), token);
        TestPortal.waitFor(() -> reply != null);
        assertEquals("ifLogin", tag);
        assertEquals("100", ((JSONObject) reply).getString("code"));
        // Counted after the first request, so a queue started by it is already included in the
        // baseline.
        int threads = Thread.activeCount();

        // Cleared so the wait below only ends on the second request's reply.
        reply = null;
        new ApiRequest(activity, listener, false).sendRequest("ifLogin", AppConstants.ifLoginUrl,
                new JSONObject().put("registerNumber", "U-20201-A"), "NA");
        TestPortal.waitFor(() -> reply != null);
        assertEquals("103", ((JSONObject) reply).getString("code"));
        // Allows up to four extra threads; a new request queue per ApiRequest would go past that.
        assertTrue("a request starts no new queue threads", Thread.activeCount() < threads + 5);
    }

    @Test
    public void refusedConnectionComesBackAsTheErrorDialogUtilsExplains() throws Exception {
        // Port 1 on the loopback address, where the test expects the connection to be refused and
        // a NoConnectionError to come back.
        new ApiRequest(activity, listener, false).sendRequest("getNewsDetails", "http://127.0.0.1:1/portal/api/getNewsDetails",
                new JSONObject(), "");
        TestPortal.waitFor(() -> reply != null);
        assertTrue(reply instanceof NoConnectionError);
        DialogUtils.showError(activity, (VolleyError) reply);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Failed to Connect to the server, Please try again after some time.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private String login(String registerNumber, String mobileNo) throws Exception {
        JSONObject body = new JSONObject().put("registerNumber", registerNumber).put("mobileNo", mobileNo);
        new ApiRequest(activity, listener, false).sendRequest("token", AppConstants.newHeaderTokenUrl, body, "NA");
        TestPortal.waitFor(() -> reply != null);
        // Reads HeaderToken from the reply and resets reply to null, so a caller's next waitFor
        // waits for its own request.
        String token = ((JSONObject) reply).getString("HeaderToken");
        reply = null;
        return token;
    }
}
