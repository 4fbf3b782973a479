package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import c.a.a.u;

import app.valrero.listener.ResultListener;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;

/**
 * A {@link Fragment} subclass.
 */
public class SupportFragment extends Fragment implements ResultListener {

    ApiRequest apiHelper;

    public SupportFragment() {
        apiHelper = new ApiRequest(m(), this, true);

    }

    @Override
    public void T() {
        super.T();
        ((NavigationActivity) f()).setToolbarTitle("Support");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onTaskComplete(String callbackFrom, Object message) {

    }

    @Override
    public void onTaskError(String callbackFrom, u error) {

    }

    private class SupportWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            apiHelper.progressDialog.dismiss();
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        WebView webView = (WebView) f().findViewById(R.id.webView);

        apiHelper.showProgress(f());
        webView.setWebViewClient(new SupportWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(AppConstants.SUPPORT_URL);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        ((NavigationActivity)f()).store.open();
        ((NavigationActivity) f()).store.put("back","True");
        ((NavigationActivity)f()).store.close();
    }
}
