/*
 * Shared base for the app's activities. On creation it builds one preference manager, exposes it
 * under several field names and records the display metrics. It also offers a network check and a
 * no-internet dialog.
 */
package ut.com.mcim.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefManager;

/**
 * Base of every activity: the app's preferences, the screen size, the progress dialog and the
 * internet check that the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    // one preference store of the app, under the names the screens use
    public PrefManager apiClient, prefsHelper, PrefsHelper, preferences, store;
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate, so fragments restored during super.onCreate can
        // already use the preferences.
        apiClient = new PrefManager(this);
        apiClient.init();
        // All five names point to the same object, and reassigning one field later leaves the
        // others unchanged.
        prefsHelper = PrefsHelper = preferences = store = apiClient;
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        super.onCreate(savedInstanceState);
    }

    public boolean checkInternetAccess() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please check your internet connection and try again.");
        // The dialog is not cancelable, so only its OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
