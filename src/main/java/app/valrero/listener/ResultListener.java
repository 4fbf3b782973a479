/*
 * Callback for a Volley request's text result or error, and for keyed objects.
 */
package app.valrero.listener;

import com.android.volley.VolleyError;

public interface ResultListener {
    public void onResult(String result, VolleyError error);
    public void onResultObject(String key, Object object);
}
