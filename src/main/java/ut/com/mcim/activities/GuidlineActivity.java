package ut.com.mcim.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the photo guideline: the page whose address the portal gave at login (pref photoGuideline).
 */
public class GuidlineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Photo Guideline");
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        apiClient.init();
        String guidelineUrl = apiClient.getString("photoGuideline");
        apiClient.save();
        System.out.println("GuidlineActivity.photoGuideline = " + guidelineUrl);
        webView.loadUrl(guidelineUrl);
    }
}
