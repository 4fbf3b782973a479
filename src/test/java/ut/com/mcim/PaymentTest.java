/*
 * Robolectric tests for the payment screen. Its WebView loads the portal's payment page, the test
 * plays the page's Pay post itself, and the screen then counts down and returns to home. Before
 * each test, setUp sets REG's status to "1" and logs in through AppointmentTest's helper. wentHome
 * only peeks at the next started intent, so it can be polled repeatedly without using that intent
 * up.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ut.com.mcim.AppointmentTest.clickOk;
import static ut.com.mcim.AppointmentTest.dialog;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The same practitioner AppointmentTest logs in.
     */
    private static final String REG = AppointmentTest.REG;

    @Before
    public void setUp() throws Exception {
        TestPortal.server().setStatus(REG, "1");
        AppointmentTest.logIn(REG, AppointmentTest.MOBILE, "1");
    }

    private static boolean wentHome(PaymentActivity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(NavigationActivity.class.getName());
    }

    @Test
    public void loadsThePaymentPageAndGoesHomeAtItsEnd() throws Exception {
        // Marks REG as paid on the test portal, so the gateway's end page reports success.
        TestPortal.server().markPaid(REG);
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webView);
        TestPortal.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must be the portal's MCIM payment page; the URL itself is the assertion's
        // failure message.
        assertTrue(page, page.startsWith(TestPortal.server().baseUrl() + "pay/MCIM"));

        // the page's Pay button, as the WebView posts it; the gateway ends on its appstatus page
        HttpURLConnection pay = (HttpURLConnection) new URL(page + "/confirm").openConnection();
        // Redirects are not followed, so the Location header, the gateway's end page, can be read;
        // an empty POST body is enough to submit.
        pay.setInstanceFollowRedirects(false);
        pay.setDoOutput(true);
        pay.getOutputStream().close();
        String end = pay.getHeaderField("Location");
        assertTrue(end, end.contains("appstatus") && end.contains("result=success"));
        // The same end page is reported finished twice; the checks below still expect a single
        // countdown.
        shadowOf(web).getWebViewClient().onPageFinished(web, end);
        shadowOf(web).getWebViewClient().onPageFinished(web, end);
        TextView redirect = a.findViewById(R.id.redirect);
        TestPortal.waitFor(() -> redirect.getText().toString().startsWith("Back To Home"));
        TestPortal.waitFor(() -> wentHome(a));
        // one countdown, and it stops at its end
        long later = System.currentTimeMillis() + 1500;
        // 1.5 seconds after going home the text must still read "1 sec.", so the countdown ended
        // there and did not run on.
        TestPortal.waitFor(() -> System.currentTimeMillis() > later);
        assertEquals("Back To Home 1 sec.", redirect.getText().toString());
        // The completed payment moved REG's status from "1" to "2".
        assertEquals("2", TestPortal.server().status(REG));
    }

    @Test
    public void refusalCancelAndSslErrorAreShown() throws Exception {
        // With status "2" the screen refuses to take payment again and shows the already-paid
        // dialog.
        TestPortal.server().setStatus(REG, "2");
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        TestPortal.waitFor(() -> dialog("Your renewal fee is already paid") != null);

        WebView web = a.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        final boolean[] cancelled = {false};
        // The handler records cancel in a one-element array, since the anonymous class can only
        // write through a final reference; the SSL error must cancel the load and show the error's
        // text.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_EXPIRED, new SslCertificate("portal", "ca", "", ""), "https://pay.example/"));
        assertTrue(cancelled[0]);
        assertNotNull(dialog("The certificate has expired."));

        // Back asks the user to confirm cancelling the transaction, and OK goes home.
        a.onBackPressed();
        clickOk(dialog("Are you sure, you want to cancel transaction ?"));
        assertTrue(wentHome(a));
    }
}
