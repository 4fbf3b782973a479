/*
 * Uploads one local file to a server script as a multipart POST on a background thread, then
 * reports the outcome in a dialog. onPreExecute shows a spinner, doInBackground posts the file
 * given as the first execute argument to uploadUrl, and onPostExecute picks a message from
 * documentType and the HTTP status. Only when the user presses OK does the task record a
 * per-document flag on the hosting BaseActivity's apiClient, notify the listener and, for some
 * certificates, refresh the RenewalActivity's current fragment. The context must therefore be a
 * BaseActivity, and for the certificate types it must be a RenewalActivity.
 */
package ut.com.mcim.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import app.valrero.listener.ToggleListener;
import ut.com.mcim.R;
import ut.com.mcim.activities.BaseActivity;
import ut.com.mcim.activities.RenewalActivity;

/**
 * Takes String parameters holding the file path, reports no progress values, and returns the HTTP
 * status as a String.
 */
public class FileUploadTask extends AsyncTask<String, Integer, String> {

    Context context;
    /**
     * statusMessage starts as "Document", and this default is what the dialog shows on success
     * when documentType matches no case.
     */
    String uploadUrl = "", documentType = "", statusMessage = "Document";

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so the task must be started with
     * execute for it to exist.
     */
    public ProgressDialog progressDialog;

    ToggleListener listener;

    /**
     * documentType must be non-null and must match a case label exactly, including "gazeete",
     * because a switch on a null String throws NullPointerException and unmatched values fall
     * through silently.
     */
    public FileUploadTask(Context context, String uploadUrl, String documentType, ToggleListener listener) {
        this.context = context;
        this.uploadUrl = uploadUrl;
        this.documentType = documentType;
        this.listener = listener;
    }

    //Show status dialog
    private void showStatusDialog(String statusMessage,final boolean isSuccess) {
        // The recorded results are applied in the OK click handler, not when the dialog appears,
        // so nothing is stored until the user dismisses it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Upload Status")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Each case writes its flag in edit, put, commit order; the listener is
                        // only ever told true, so a failure is visible only through the stored
                        // flag.
                        switch (documentType) {
                            case "gazeete":

                                // Commit follows the if/else, so the flag is stored as true or
                                // false in either outcome.
                                if (isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isGazetteUploaded", true);
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isGazetteUploaded", false);
                                }
                                ((BaseActivity) context).apiClient.commit();

                                break;

                            case "marriage_cert":

                                if (isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isMarriageCertUploaded", true);
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isMarriageCertUploaded", false);
                                }
                                ((BaseActivity) context).apiClient.commit();

                                break;

                            case "profile_photo":

                                if(isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isPhotoUploaded", true);
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isPhotoUploaded", false);
                                }
                                ((BaseActivity) context).apiClient.commit();

                                break;

                            case "Indemnity":

                                if (isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isIndemnityUploaded", true);
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putBoolean("isIndemnityUploaded", false);
                                }
                                ((BaseActivity) context).apiClient.commit();

                                break;

                            // Here commit happens inside each branch and a String "true"/"false"
                            // is stored rather than a boolean; the fragment is refreshed only on
                            // success.
                            case "postgradCertificate":

                                if(isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_pg", "true");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_pg", "false");
                                    ((BaseActivity) context).apiClient.commit();
                                }
                                break;

                            case "PGRegisterCertificate":

                                if(isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("pgRegisterCert", "true");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("pgRegisterCert", "false");
                                    ((BaseActivity) context).apiClient.commit();
                                }

                                break;

                            case "regCertificate":

                                // Unlike postgradCertificate, both branches refresh the fragment,
                                // so the screen reloads after a failure too.
                                if (isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_reg", "true");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_reg", "false");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                }

                                break;

                            case "degreeCertificate":

                                if (isSuccess) {
                                    listener.onCompleted(true);
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_dcer", "true");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                } else {
                                    ((BaseActivity) context).apiClient.edit();
                                    ((BaseActivity) context).apiClient.putString("upload_dcer", "false");
                                    ((BaseActivity) context).apiClient.commit();
                                    ((RenewalActivity) context).refreshCurrentFragment();
                                }

                                break;

                            case "signatureDoc":

                                // Signature, SSC and HSC uploads store no flag; the only effect is
                                // notifying the listener on success.
                                if (isSuccess) {
                                    listener.onCompleted(true);
                                }

                                break;

                            case "sscCertificate":

                                if (isSuccess) {
                                    listener.onCompleted(true);
                                }
                                break;

                            case "hscCertificate":

                                if (isSuccess) {
                                    listener.onCompleted(true);
                                }
                                break;

                        }
                    }
                });
        AlertDialog alert = builder.create();
        // Setting the message on the built dialog rather than the builder gives the same visible
        // text.
        alert.setMessage(statusMessage);
        alert.show();
    }



    //This is the method which does the actual uploading in the background
    private String uploadFile(String photoUploadUrl) {
        // A new client is made for each upload and shut down in the finally block, so no
        // connections outlive this call.
        HttpClient httpClient = new DefaultHttpClient();
        // The parameter is only the local file path; the target is always the uploadUrl field
        // given to the constructor.
        HttpEntityEnclosingRequestBase httppost = new HttpPost(uploadUrl);
        // "500" stays the result only if no response and no caught exception occurs.
        String serverResponse = "500";

        try {
            // Set the body of the POST
            MultipartEntity entity = new ProgressMultipartEntity(
                    new ProgressMultipartEntity.ProgressListener() {

                        @Override
                        public void onProgress(long transferred) {
                            System.out.println("PhotoUpload.transferred");
                        }
                    });

            // Add the file to be uploaded
            File file = new File(photoUploadUrl);
            // The server script receives the file under the part name "image" for every document
            // type.
            entity.addPart("image", new FileBody(file));
            entity.getContentLength();
            httppost.setEntity(entity);

            // Blocking network call; it is safe here only because doInBackground runs off the main
            // thread.
            HttpResponse response = httpClient.execute(httppost);
            HttpEntity resEntity = response.getEntity();

            // Get the response from the server and process it if necessary
            final int statusCode = response.getStatusLine().getStatusCode();

            if (statusCode == 200) {
                serverResponse = EntityUtils.toString(resEntity);
            }

            // The returned value is the numeric status code as text, for example "200" or "404",
            // which is what onPostExecute compares.
            serverResponse = String.valueOf(statusCode);

        } catch (ClientProtocolException e) {
            e.toString();
            // "600" is not an HTTP status; it marks a protocol or I/O failure, and like every
            // value other than "200" it leads to the failure dialog.
            serverResponse = "600";
        } catch (IOException e) {
            e.printStackTrace();
            serverResponse = "600";
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return serverResponse;
    }

    @Override
    protected String doInBackground(String... strings) {

        // The caller must pass at least one argument to execute, or strings[0] throws
        // ArrayIndexOutOfBoundsException.
        return uploadFile(strings[0]);
    }


    public void showProgressDialog(Context context) {
        // Uses the style resource MyAlertDialogStyle; not cancelable, so the user cannot dismiss
        // it while the upload runs.
        progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Uploading Please wait ...");
        progressDialog.show();
        // The window background is made transparent after show, so only the styled spinner content
        // is drawn.
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    //Show the upload result; HTTP 200 means success
    @Override
    protected void onPostExecute(final String serverResponse) {
        System.out.println("PhotoUpload.onPostExecute "+serverResponse);
        // Dismissed before the result dialog is shown, so the two never overlap.
        progressDialog.dismiss();

        // Success means exactly the string "200"; for example "201", "500" or "600" all take the
        // failure branch.
        if (serverResponse.equals("200")) {
            switch (documentType) {

                case "gazeete":
                    statusMessage = "Gazette Uploaded Successfully.";
                    break;

                case "marriage_cert":
                    statusMessage = "Marriage Certificate Uploaded Successfully.";
                    break;

                case "profile_photo":
                    statusMessage = "Profile Photo Uploaded Successfully.";
                    break;

                case "sscCertificate":
                    statusMessage = "SSC Certificate Uploaded Successfully.";
                    break;

                case "hscCertificate":
                    statusMessage = "HSC Certificate Uploaded Successfully.";
                    break;

                case "postgradCertificate":
                    statusMessage = "Graduate Certificate Uploaded Successfully.";
                    break;

                case "PGRegisterCertificate":
                    statusMessage = "Post Graduate Register Certificate Uploaded Successfully.";
                    break;

                case "Indemnity":
                    statusMessage = "Indemnity Bond Uploaded Successfully.";
                    break;

                case "regCertificate":
                    statusMessage = "Register Certificate Uploaded Successfully.";
                    break;

                case "degreeCertificate":
                    statusMessage = "Degree Certificate Uploaded Successfully.";
                    break;

                case "signatureDoc":
                    statusMessage = "Signature Uploaded Successfully.";
                    break;

                // An unknown type keeps the previous statusMessage, which is "Document" on a fresh
                // task.
                default:
                    break;
            }
            showStatusDialog(statusMessage, true);
        } else {
            // The same message is shown for every failure code, whether it came from a timeout, a
            // server error or a refused request.
            statusMessage = "Your internet connection is too slow, Fail to upload Please try again.";
            showStatusDialog(statusMessage, false);
        }
    }

    //Show progress while the upload runs
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the spinner is visible for the whole
        // upload.
        showProgressDialog(context);
    }
}
