package ut.com.mcim.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.google.android.material.snackbar.Snackbar;

import ut.com.mcim.activities.BaseActivity;

/**
 * This class is used for to show status dialogs to user.
 */
public class DialogUtils {

    //set FLAG_SECURE for not allow user to capture screenshot
    public static void setSecureFlag(BaseActivity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Is user is from samsung or not samsung deice.
     * @return true is user is from samsung other wise false
     * */
    public static boolean isSamsungDevice() {
        String manufacturer = Build.BRAND;
        if (manufacturer.toLowerCase().equals("samsung")) {
            return true;
        }
        return false;
    }

    /**
     * Show connection error to user.
     *
     * @param context is current context.
     * @param apiError is API error.
     */
    public static void showConnectionError(Context context, VolleyError apiError) {
        String errorMessage = null;

        if (apiError instanceof NoConnectionError) {
            errorMessage = "Failed to Connect to the server, Please try again after some time.";
        } else if (apiError instanceof ServerError) {
            errorMessage = "The server could not be found. Please try again after some time.";
        } else if (apiError instanceof com.android.volley.AuthFailureError) {
            errorMessage = "Authentication failure, Please reopen app after some time.";
        } else if (apiError instanceof ParseError) {
            errorMessage = "Parsing error, Please try again after some time.";
        } else if (apiError instanceof com.android.volley.NetworkError) {
            errorMessage = "Network Error, Please check your connection.";
        } else if (apiError instanceof TimeoutError) {
            errorMessage = "Internet connection is too slow, Please check your internet connection.";
        } else {
            return;
        }
        showErrorAlert(context, errorMessage);
    }

    /**
     * Show error message to user.
     *
     * @param context is current context.
     * @param errorMessage is string of error message.
     */
    public static void showErrorAlert (Context context, String errorMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(errorMessage);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();

    }

    public static void showSnackbar (View activityView, String message) {
        Snackbar snackbar = Snackbar.make(activityView, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Action", null);
        snackbar.show();
    }

    // the same dialogs under the names the screens call
    public static void setup(BaseActivity activity) {
        setSecureFlag(activity);
    }

    public static void setupScreen(BaseActivity activity) {
        setSecureFlag(activity);
    }

    public static void showAlert(Context context, String message) {
        showErrorAlert(context, message);
    }

    public static void showMessage(Context context, String message) {
        showErrorAlert(context, message);
    }

    public static void showError(Context context, VolleyError error) {
        showConnectionError(context, error);
    }

    public static void showApiError(Context context, VolleyError error) {
        showConnectionError(context, error);
    }

    public static void showVolleyError(Context context, VolleyError error) {
        showConnectionError(context, error);
    }
}
