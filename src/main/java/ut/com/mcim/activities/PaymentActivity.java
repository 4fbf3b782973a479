/*
 * Hosts the payment flow in a WebView. onCreate loads the stored registration id and token, shows
 * a progress dialog and posts a receipt-URL request; onResultObject loads the URL from the reply
 * into the WebView. The nested WebViewClient dismisses the progress dialog when a page finishes,
 * reloads every in-page navigation with a fixed Referer header, and cancels pages that report
 * certificate errors. Once a finished URL contains "appstatus", a one-second timer counts down on
 * the UI thread and then opens NavigationActivity with the task cleared. After that point the
 * shared canNavigateHome flag lets the back key skip the cancel confirmation.
 */
package ut.com.mcim.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.volley.VolleyError;

import app.valrero.listener.ResultListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DeviceUtils;
import ut.com.mcim.utils.DialogUtils;
import androidx.appcompat.app.AlertDialog;
import com.crashlytics.android.Crashlytics;

public class PaymentActivity extends BaseActivity implements ResultListener {

    WebView webView;
    TextView redirectText;
    /**
     * Seconds shown on the redirect label. Each tick shows the current value and then decrements
     * it, so from 10 the label reads 10 down to 1, and navigation happens on the tick that brings
     * it to 0, about ten seconds after the first tick.
     */
    int redirectCountdown = 10;
    /**
     * Set true by the first countdown tick and read by onBackPressed, which then goes home at once
     * instead of asking for confirmation.
     */
    boolean canNavigateHome = false;
    /**
     * Created in onPageFinished, and cancelled both before a replacement is made and in onDestroy.
     */
    Timer timer;
    /**
     * Shown in onCreate and dismissed by the first onPageFinished, whichever page that is.
     */
    private ProgressDialog progressDialog2;
    /**
     * Sent as the Referer header on every navigation that shouldOverrideUrlLoading reloads.
     */
    private String refererUrl = "https://www.portal.example/home";
    private String registrationId = "";
    private String deviceId = "";
    /**
     * Placeholder until onCreate reads the stored token, which is then passed with the receipt
     * request.
     */
    private String token = "NA";

    /**
     * The parameter shadows the field of the same name. With true the dialog offers only Ok, which
     * goes home. With false it asks Yes/No: Yes goes home and No only dismisses. The dialog is not
     * cancelable, so the user must pick a button.
     */
    private void showAlertDialog(String title, String msg, boolean canNavigateHome) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        if (canNavigateHome) {
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(PaymentActivity.this, NavigationActivity.class);
                    // Clearing the task removes this activity and everything under it, so pressing
                    // back in NavigationActivity cannot return to the payment page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

        } else {
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(PaymentActivity.this, NavigationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        builder.show();
    }

    /**
     * Sends the stored registration id and order source "1" under the tag getReceiptUrl, and the
     * reply comes back through onResultObject or onResult with that tag. Any exception while
     * building or sending is only printed, which leaves the progress dialog showing.
     */
    private void requestReceiptUrl() {
        try {
            ApiRequest api = new ApiRequest(this, this, true);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("registartionId", registrationId);
            jsonObject.put("orderFrom", "1");
            api.sendRequest("getReceiptUrl", AppConstants.receiptUrl, jsonObject, token);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows any network failure, for every tag, through DialogUtils.
     */
    @java.lang.Override
    public void onResult(String tag, VolleyError response) {
        DialogUtils.showError(this, response);
    }

    @java.lang.Override
    public void onResultObject(String tag, Object object) {

        // Only the receipt reply is handled; other tags are ignored.
        if (tag.equals("getReceiptUrl")) {
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                // Code "100" is treated as success, and data is loaded as the payment page URL
                // without extra headers. Any other code shows data as a message instead.
                if (jsonObject.getString("code").equals("100")) {
                    System.out.println("PaymentActivity.onTaskComplete =" + jsonObject.getString("data"));
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", jsonObject.getString("data"));
                    webView.loadUrl(jsonObject.getString("data"));
                } else {
                    DialogUtils.showMessage(this, jsonObject.getString("data"));
                }
            } catch (JSONException e) {
                System.out.println("PaymentActivity.onTaskComplete = " + e.getMessage());
                showAlertDialog("Current Transaction", "Please Try after some time... ", true);
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (canNavigateHome) {
            Intent intent = new Intent(PaymentActivity.this, NavigationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            showAlertDialog("Transaction Cancel", "Are you sure, you want to cancel transaction ?", false);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @java.lang.Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Preferences are opened, read and closed in one block, so both values are in place before
        // the receipt request below uses them.
        PrefsHelper.open();
        registrationId = PrefsHelper.getString("registerID");
        token = PrefsHelper.getString("token");
        PrefsHelper.close();
        deviceId = DeviceUtils.getDeviceId(getApplicationContext());
        // Device id and registration id tag crash reports for this user.
        Crashlytics.setUserIdentifier(deviceId);
        Crashlytics.setUserName(registrationId);

        webView = (WebView) findViewById(R.id.webView);
        redirectText = (TextView) findViewById(R.id.redirect);

        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage("Redirecting to Payment...");
        progressDialog2.show();

        // Sent after the progress dialog is shown, so the dialog covers the wait until the first
        // page finishes.
        requestReceiptUrl();

        webView.setWebViewClient(new PaymentWebViewClient());

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so that none starts NavigationActivity after this activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles progress dismissal, the completion countdown, certificate errors and Referer
     * injection for the payment WebView.
     */
    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }

            System.out.println("MyBrowser.onPageFinished = " + url);
            // Case-insensitive match on the URL. An existing timer is cancelled first, so repeated
            // finishes of a matching page never run two countdowns. The countdown value is not
            // reset here, so a later match resumes from the remaining count.
            if (url.toLowerCase().contains("appstatus")) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first tick comes after one second, then one every second. The body is posted
                // to the UI thread because it updates a view and starts an activity.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                canNavigateHome = true;
                                redirectText.setText("Back To Home " + redirectCountdown + " sec.");
                                redirectCountdown--;
                                if (redirectCountdown == 0) {
                                    timer.cancel();
                                    Intent intent = new Intent(PaymentActivity.this, NavigationActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }, 1000, 1000);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
            String message = "SSL Certificate error.";
            // Unlisted error kinds keep the generic message.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            // Cancelling stops the load of the failing page. The dialog only informs the user, and
            // its Ok just closes it.
            handler.cancel();

            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            final AlertDialog createDialog = builder.create();
            createDialog.show();

        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only logs the request headers; returning null lets the WebView fetch the resource
            // itself.
            Log.d("", "request.getRequestHeaders()::" + request.getRequestHeaders());

            return null;
        }

        /**
         * Used from API 21. Every link or redirect the page triggers is reloaded in this view with
         * the Referer header added, and returning true tells the WebView not to handle the
         * original navigation itself.
         */
        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", refererUrl);

            System.out.println("PaymentActivity.shouldOverrideUrlLoading 1 = " + request.getUrl().toString());
            view.loadUrl(request.getUrl().toString(), extraHeaders);
            return true;
        }

        /**
         * Pre-API-21 counterpart that reloads the URL with the same Referer header.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", refererUrl);

            System.out.println("PaymentActivity.shouldOverrideUrlLoading 2 = " + url);
            view.loadUrl(url, extraHeaders);
            return true;
        }
    }
}
