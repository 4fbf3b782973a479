/*
 * Needs a context that is both an Activity and a StatusListener, because the constructor casts it
 * to each. requestPermissions leaves out permissions already held and asks the system for the
 * rest, first showing the rationale dialog when any of them calls for one. handleResult takes the
 * arguments of the activity's permission-result callback and turns the outcome into exactly one of
 * four listener calls.
 */
package ut.com.mcim.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.valrero.listener.StatusListener;

/**
 * Asks for runtime permissions and reports the outcome to the activity's StatusListener:
 * onError = all granted, onListLoaded = partly granted, onProgress = denied,
 * onStatusChanged = denied with "never ask again".
 */
public class PermissionHelper {

    private Activity activity;
    private StatusListener listener;

    /**
     * Throws ClassCastException right away if the context is not an Activity or does not implement
     * StatusListener.
     */
    public PermissionHelper(Context context) {
        this.activity = (Activity) context;
        this.listener = (StatusListener) context;
    }

    public void requestPermissions(ArrayList<String> permissions, String rationale, final int requestCode) {
        final ArrayList<String> needed = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
                // Combined with OR, so one permission that needs an explanation is enough to show
                // the dialog for the whole set.
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // When every permission is already held, nothing is requested and the all-granted callback
        // runs at once with the same request code.
        if (needed.isEmpty()) {
            listener.onError(requestCode);
        } else if (showRationale) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(rationale);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
                }
            });
            // Cancel only closes the dialog; no request is made and no listener method is called.
            builder.setNegativeButton("Cancel", null);
            builder.show();
        } else {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
        }
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> granted = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                neverAskAgain = true;
            }
        }
        // The checks run in order: all granted, then some granted, then any never-ask-again, then
        // a plain denial. For example, two permissions with one granted give onListLoaded with a
        // one-item list, even if the other was never-ask-again. An empty array, which Android
        // passes when the request is interrupted, also counts as all granted.
        if (granted.size() == permissions.length) {
            listener.onError(requestCode);
        } else if (!granted.isEmpty()) {
            listener.onListLoaded(requestCode, granted);
        } else if (neverAskAgain) {
            listener.onStatusChanged(requestCode);
        } else {
            listener.onProgress(requestCode);
        }
    }
}
