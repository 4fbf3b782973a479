/*
 * Posts a JSON body to a given URL through one static Volley queue, adding the caller's token as a
 * request header. It passes the parsed reply or the error to the ResultListener together with the
 * request's tag. An optional modal progress dialog opens before sending and closes on either
 * outcome. The queue is built once and rebuilt only when a different application context arrives.
 */
package ut.com.mcim.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.valrero.listener.ResultListener;
import ut.com.mcim.R;

/**
 * Sends the app's JSON requests to the portal: a POST with the session token in the "Token"
 * header; the reply goes to onResultObject(tag, response), a failure to onResult(tag, error).
 */
public class ApiRequest {

    private Context context;
    private ResultListener listener;
    private boolean isShowProgress;
    public ProgressDialog progressDialog;
    /**
     * Shared by all instances; queueContext records which application context built it, so a
     * change of context can be detected.
     */
    private static RequestQueue requestQueue;
    private static Context queueContext;

    public ApiRequest(Context context, ResultListener listener, boolean isShowProgress) {
        this.context = context;
        this.listener = listener;
        this.isShowProgress = isShowProgress;
    }

    /** The one request queue of the running application, started on its first request. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        Context appContext = context.getApplicationContext();
        // Compares application contexts rather than the caller's context, so calls from different
        // activities of one app reuse the queue. A different context first stops the old queue so
        // that its worker threads end.
        if (requestQueue == null || queueContext != appContext) {
            if (requestQueue != null) {
                requestQueue.stop();
            }
            requestQueue = Volley.newRequestQueue(appContext);
            queueContext = appContext;
        }
        return requestQueue;
    }

    public void showProgress(Context context) {
        progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        // Keeps the user from dismissing it; only dismissProgress closes it, on the reply or on
        // the error.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait ...");
        progressDialog.show();
    }

    public void sendRequest(final String tag, String url, JSONObject params, final String token) {
        if (isShowProgress) {
            showProgress(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dismissProgress();
                listener.onResultObject(tag, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                listener.onResult(tag, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Token", token);
                return headers;
            }
        };
        // Each try waits up to 60000 ms and there is one retry. With a backoff multiplier of 1,
        // Volley raises the retry's timeout to 60000 + 60000 × 1 = 120000 ms, so a failing call
        // can take about three minutes to reach onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        getRequestQueue(context).add(request);
    }

    private void dismissProgress() {
        // Checks both conditions because no dialog exists when isShowProgress was false, and an
        // existing one may already be closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
