/*
 * Runs a download on AsyncTask's background thread. doInBackground picks a file name, fetches the
 * first URL over HTTP into a file in an mcim folder on external storage, and returns the saved
 * path or null. onPostExecute then runs on the main thread and shows a snackbar on parentView for
 * either outcome.
 */
package ut.com.mcim.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file of the portal into the app's folder "mcim" on the device storage and reports
 * on the given view whether it was saved.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

    Context context;
    View parentView;
    boolean isRenewalForm;
    String registerNumber;

    public DownloadTask(Context context, View parentView, boolean isRenewalForm, String registerNumber) {
        this.context = context;
        this.parentView = parentView;
        this.isRenewalForm = isRenewalForm;
        this.registerNumber = registerNumber;
    }

    @Override
    protected String doInBackground(String... urls) {
        // A renewal form is saved as the register number followed by a fixed suffix. Any other
        // file keeps the URL's last segment, so a URL ending in /docs/a.pdf saves as a.pdf.
        String fileName = isRenewalForm ? registerNumber + AppConstants.renewalFormFileName
                : urls[0].substring(urls[0].lastIndexOf("/") + 1);
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mcim/");
        File file = new File(folder, fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0].trim()).openConnection();
            // Only a 200 reply is saved; any other status returns null before the folder or the
            // file is made.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream
            // throws and the catch block handles it.
            folder.mkdirs();
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.close();
            input.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            System.out.println("DownloadTask.doInBackground " + e.getMessage());
            // Removes a partly written file so that a failed download leaves nothing behind under
            // that name.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            DialogUtils.showSnackbar(parentView, "File downloaded to " + path);
        } else {
            DialogUtils.showSnackbar(parentView, "Download failed, please try again.");
        }
    }
}
