/*
 * Shows the live help chat page, liveHelperChatUrl, in a WebView, with ApiRequest's progress
 * dialog covering the load. onActivityCreated starts the spinner and the load, and
 * SupportWebViewClient keeps links in the same WebView and closes the spinner when a page
 * finishes. onCreate sets the store's "back" flag to "True", as RenewalStatusFragment.refreshViews
 * does. The ResultListener callbacks are left empty because the fragment sends no request.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import app.valrero.listener.ResultListener;

import ut.com.mcim.R;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;

/**
 * A {@link Fragment} subclass.
 */
public class SupportFragment extends Fragment implements ResultListener {

    /**
     * Created in the constructor and used here only for its progress dialog.
     */
    ApiRequest apiHelper;

    public SupportFragment() {
        apiHelper = new ApiRequest(getContext(), this, true);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Support");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onResultObject(String callbackFrom, Object message) {

    }

    @Override
    public void onResult(String callbackFrom, VolleyError error) {

    }

    private class SupportWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL itself and returning true keeps every followed link inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished page, closing the spinner that onActivityCreated opened.
            apiHelper.progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WebView is looked up through the activity's view hierarchy, so it must be attached
        // by the time this runs.
        WebView webView = (WebView) getActivity().findViewById(R.id.webView);

        apiHelper.showProgress(getActivity());
        webView.setWebViewClient(new SupportWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(AppConstants.liveHelperChatUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((NavigationActivity)getActivity()).store.open();
        ((NavigationActivity) getActivity()).store.put("back","True");
        ((NavigationActivity)getActivity()).store.close();
    }
}
