/*
 * Shows the renewal progress screen as a stepper: refreshViews reads a status code from the
 * activity's store and sets the photo, labels, enabled states and colours of each step, and the
 * click handlers send the user on to photo upload, the renewal form, payment, centre selection or
 * an appointment-details dialog. onActivityCreated loads the doc URL, token and appointment text
 * before calling refreshViews, since the doc dialog and the requests need them. Viewing the
 * submitted form runs as a chain: requestPdf asks the server to authorise the download,
 * onResultObject reads the reply code, and downloadPdf fetches the file. On codes 103 or 104,
 * fetchHeaderToken gets and stores a new token and then calls requestPdf again. Every store access
 * is wrapped in open and close, and the host activity is cast to NavigationActivity throughout.
 */
package app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.StepperBinding;
import app.valrero.dao.AppPreferences;
import app.valrero.listener.ResultListener;

import ut.com.mcim.R;
import ut.com.mcim.activities.BaseActivity;
import ut.com.mcim.activities.CenterSelectionActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.PaymentActivity;
import ut.com.mcim.activities.RenewalActivity;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;
import ut.com.mcim.utils.DownloadTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import androidx.databinding.DataBindingUtil;

public class RenewalStatusFragment extends Fragment implements View.OnClickListener, ResultListener {
    /**
     * Assigned in onCreateView, so every view access in the other methods assumes the view has
     * been created.
     */
    private StepperBinding binding;
    JSONObject params;
    ApiRequest apiHelper;
    AppPreferences prefs;
    /**
     * registerNumber comes from the stored registerID in refreshViews and is used in the PDF
     * request, the download URL and the local file name. profileStatus picks the refreshViews
     * branch and also decides what a titleText click does. docUrl is loaded before refreshViews so
     * the required-documents dialog has a page to show.
     */
    String registerNumber = "", profileStatus = "", profileImageUrl = "", docUrl = "";
    /**
     * Starts as "NA", and onActivityCreated maps an empty stored token back to "NA". requestPdf
     * reads the token from the store again on each call, so a token saved by fetchHeaderToken is
     * the one it sends.
     */
    private String token = "NA";
    /**
     * Text shown in the footer's appointment dialog, read in onActivityCreated and read again when
     * the status is "6".
     */
    private String appointmentDate = "NA";

    public RenewalStatusFragment() {

    }

    /**
     * Offered from onClick when a copy of the submitted form already exists on the device, so the
     * user can either replace it or open it.
     */
    private void showDownloadDialog(final File file) {
        new AlertDialog.Builder(getContext())
                .setTitle("Download Form")
                .setMessage("Your form already downloaded at folder : mcim, Download Again will delete your old file.\n" +
                        "Do you want to download submitted Renewal form ?")
                .setPositiveButton("Download Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh copy is requested only when the old file was really deleted. If
                        // deletion fails, the dialog just closes and nothing is downloaded.
                        if (file.delete()) {
                            requestPdf();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Open Old Form", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Checking for a handler first means a device with no PDF viewer gets an
                        // alert instead of a failed startActivity.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            getActivity().startActivity(intent);
                        } else {
                            DialogUtils.showAlert(getActivity(), getActivity().getString(R.string.alertMsg_noAppAvailable));
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Sends the register number under the tag "requestDownloadPDF". ApiRequest reports the reply
     * to onResultObject and failures to onResult, because this fragment is passed as the listener.
     * An exception while building the request is only printed, and offline devices get an alert
     * instead.
     */
    private void requestPdf() {
        ((NavigationActivity) getActivity()).store.open();
        token = ((NavigationActivity) getActivity()).store.get("token");
        ((NavigationActivity) getActivity()).store.close();
        if (((NavigationActivity) getActivity()).checkInternetAccess()) {
            try {
                apiHelper = new ApiRequest(getActivity(), this, true);
                params = new JSONObject();
                params.put("registerNumber", registerNumber);
                apiHelper.sendRequest("requestDownloadPDF", AppConstants.renewalFormPdfUrl, params, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showAlert(getActivity(), getString(R.string.alterMsg_checkInternet));
        }
    }

    /**
     * Builds the download URL from pdfBaseUrl plus the Base64 of the UTF-8 register number. For
     * example, "AB1" encodes to "QUIx", and the DEFAULT flag also appends a line break. It runs
     * only after the server has answered code "100" to requestPdf.
     */
    private void downloadPdf() {
        try {
            String encodedString = null;
            byte[] data = registerNumber.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
            new DownloadTask(getContext(), binding.scrollView, true, registerNumber).execute(AppConstants.pdfBaseUrl + encodedString);
        } catch (Exception e) {
            System.out.println("RenewalStatusFragment.onClick" + e.getMessage());
        }
    }

    /**
     * Posts the stored registerID and mobileNo to newHeaderTokenUrl to obtain a new header token.
     * On code "100" it saves the token and repeats requestPdf; otherwise it shows the server's
     * "data" text. A non-cancelable spinner stays up the whole time.
     */
    private void fetchHeaderToken() {
        ((NavigationActivity) getActivity()).store.open();
        String registerId = ((NavigationActivity) getActivity()).store.get("registerID");
        String mobileNo = ((NavigationActivity) getActivity()).store.get("mobileNo");
        ((NavigationActivity) getActivity()).store.close();
        // Every exit path dismisses this dialog: the finally block on a response, the error
        // listener, the outer catch, and the offline branch.
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait ...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();

        if (((NavigationActivity) getActivity()).checkInternetAccess()) {
            try {
                JSONObject postData = new JSONObject();
                postData.put("registerNumber", registerId);
                postData.put("mobileNo", mobileNo);
                // method 1 is a POST request
                Request<JSONObject> jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConstants.newHeaderTokenUrl, postData,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    JSONObject result = new JSONObject(response.toString());
                                    // getString throws when "code" or "HeaderToken" is missing.
                                    // The catch only logs this, and finally still closes the
                                    // spinner.
                                    if (result.getString("code").equals("100")) {
                                        String token = result.getString("HeaderToken");
                                        Log.d("", "onResponse: HeaderToken received");
                                        ((NavigationActivity) getActivity()).store.open();
                                        ((NavigationActivity) getActivity()).store.put("token", token);
                                        ((NavigationActivity) getActivity()).store.close();
                                        // The token has been written to the store just above, and
                                        // requestPdf reads it from there rather than from the
                                        // field.
                                        requestPdf();

                                    } else {
                                        DialogUtils.showAlert(getContext(), result.getString("data"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.out.println("BaseActivity.onErrorResponse :1 " + e.getMessage());
                                } finally {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("BaseActivity.onErrorResponse :2 " + error.getMessage());
                        progressDialog.dismiss();
                        DialogUtils.showError(getContext(), error);
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        // The token request itself carries the placeholder "NA" in its Token
                        // header, since it is what obtains a real token.
                        params.put("Token", "NA");
                        return params;
                    }
                };
                // 60 s timeout with one retry. Volley grows the timeout by itself times the 1.0
                // multiplier, so the retry waits 120 s, and the error listener can take about
                // three minutes to fire.
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                ApiRequest.getRequestQueue(getContext()).add(jsonObjReq);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("BaseActivity.onErrorResponse :3 " + e.getMessage());
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
            // Offline here opens the activity's internet dialog, not the plain alert that
            // requestPdf shows.
            NavigationActivity activity = (NavigationActivity) getActivity();
            activity.showInternetDialog(getContext());
        }
    }



    /**
     * Marks "back" as "True" in the store, then sets up the steps for the status. "-1" only loads
     * the photo when the arguments say ReviewForm. "0" handles the photo step. "1" unlocks
     * payment. "2", "5" and "6" lock the earlier steps and differ in the appointment step and
     * footer. Any other code leaves the layout as inflated.
     */
    private void refreshViews() {
        ((NavigationActivity) getActivity()).store.open();
        ((NavigationActivity) getActivity()).store.put("back", "True");
        profileStatus = ((NavigationActivity) getActivity()).store.get("");
        registerNumber = ((NavigationActivity) getActivity()).store.get("registerID");
        String dontShowAgain = ((NavigationActivity) getActivity()).store.get("dontShowAgain");
        ((NavigationActivity) getActivity()).store.close();
        prefs = new AppPreferences(getActivity().getApplicationContext());
        profileImageUrl = prefs.getProfileImage();
        // profileImageUrl is read from AppPreferences, while the "1", "2", "5", "6" and review
        // branches load the image name stored under "profile_img" instead.
        if (profileStatus.equals("-1")) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("isReviewForm").equals("ReviewForm")) {
                    ((NavigationActivity) getActivity()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) getActivity()).store.get("profile_img");
                    ((NavigationActivity) getActivity()).store.close();
                    Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageNameUrl).placeholder(R.drawable.user_def).into(binding.stepImage);
                }
            }

        } else {
            if (profileStatus.equals("0")) {
                // The documents dialog appears on each refresh until the user ticks its checkbox,
                // which stores "dontShowAgain" as "yes".
                if (!dontShowAgain.equals("yes")) {
                    showRequiredDocDialog();
                }

                // An empty stored image name means no photo yet, so the form step stays disabled
                // and grey until one is uploaded. A non-empty name enables it in the primary
                // colour.
                if (!profileImageUrl.equals("")) {

                    Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageUrl).placeholder(R.drawable.user_def).into(binding.stepImage);

                    binding.actionText.setText("Change Photo");
                    binding.stepText.setEnabled(true);
                    binding.stepText.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.actionText.setText("Upload Photo");
                    binding.actionText.setEnabled(true);
                    binding.stepText.setEnabled(false);
                    binding.stepText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                }

            } else if (profileStatus.equals("1")) {
                ((NavigationActivity) getActivity()).store.open();
                String profileImageNameUrl = ((NavigationActivity) getActivity()).store.get("profile_img");
                ((NavigationActivity) getActivity()).store.close();

                Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageNameUrl).placeholder(R.drawable.user_def).into(binding.stepImage);

                // Status "1": the photo step is locked and the form step turns into "View
                // Submitted Form". descriptionText (payment) is enabled and titleText is disabled.
                binding.actionText.setText("Photo");
                binding.actionText.setEnabled(false);
                binding.actionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                binding.stepText.setText("View Submitted Form");
                binding.descriptionText.setEnabled(true);
                binding.descriptionText.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
                binding.titleText.setEnabled(false);
                binding.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));

            } else {
                // Status "2": the payment and photo steps are locked. titleText stays enabled but
                // is painted grey, and its click listener answers this status with the
                // wait-for-verification alert.
                if (profileStatus.equals("2")) {
                    ((NavigationActivity) getActivity()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) getActivity()).store.get("profile_img");
                    ((NavigationActivity) getActivity()).store.close();

                    Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageNameUrl).placeholder(R.drawable.user_def).into(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    if (profileStatus.equals("2")) {
                        binding.titleText.setEnabled(true);
                    } else {
                        binding.titleText.setEnabled(false);
                    }
                    binding.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                } else if (profileStatus.equals("5")) {
                    ((NavigationActivity) getActivity()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) getActivity()).store.get("profile_img");
                    ((NavigationActivity) getActivity()).store.close();

                    Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageNameUrl).placeholder(R.drawable.user_def).into(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    // Status "5" is the only branch that shows titleText enabled in the primary
                    // colour. Its click then falls through to opening CenterSelectionActivity.
                    binding.titleText.setEnabled(true);
                    binding.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));

                } else if (profileStatus.equals("6")) {
                    ((NavigationActivity) getActivity()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) getActivity()).store.get("profile_img");
                    // Reloaded here because the footer, made visible only in this branch, shows
                    // this text in its dialog.
                    appointmentDate = ((NavigationActivity) getActivity()).store.get("appointmentDate");
                    ((NavigationActivity) getActivity()).store.close();

                    Glide.with(getContext()).load(AppConstants.profileImageUrl + profileImageNameUrl).placeholder(R.drawable.user_def).into(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));
                    binding.titleText.setEnabled(false);
                    binding.titleText.setBackgroundColor(getContext().getResources().getColor(R.color.disableButton));

                    binding.footerText.setVisibility(View.VISIBLE);
                    binding.footerText.setText("Click Here To View Appointment Detail");

                }
            }
        }
    }

    /**
     * Shows docUrl in a WebView inside a non-cancelable dialog sized to the screen height. The
     * "Got it" button is the only way to close it.
     */
    private void showRequiredDocDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_required_doc);
        dialog.setCancelable(false);

        final CheckBox checkBox = dialog.findViewById(R.id.chkDontShow);
        Button button = dialog.findViewById(R.id.btnGotIt);
        final WebView webView = dialog.findViewById(R.id.webView);
        CardView cardView = dialog.findViewById(R.id.cardView);

        // For example, a 2000 px tall screen gives a 1400 px card, and the WebView below gets 80%
        // of that, 1120 px.
        int dialogHeight = (int) (((NavigationActivity) getActivity()).displayMetrics.heightPixels * 0.7);
        cardView.getLayoutParams().height = dialogHeight;

        // This reads the card height that was just set, so the WebView scales with the card rather
        // than with the layout file.
        int webViewHeight = (int) (cardView.getLayoutParams().height * 0.8);
        webView.getLayoutParams().height = webViewHeight;

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        System.out.println("RenewalStatusFragment.showRequiredDocDailog =" + docUrl);
        webView.loadUrl(docUrl);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is saved only when the box is ticked at the moment of pressing
                // the button. That is what later refreshViews calls check.
                if (checkBox.isChecked()) {
                    ((NavigationActivity) getActivity()).store.open();
                    ((NavigationActivity) getActivity()).store.put("dontShowAgain", "yes");
                    ((NavigationActivity) getActivity()).store.close();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so it is restored after returning from an activity
        // launched from this screen.
        super.onResume();
        ((NavigationActivity) getActivity()).setToolbarTitle("Renewal Status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, before onActivityCreated wires its listeners and
        // refreshViews uses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_renewal_status, container, false);
        return binding.getRoot();
    }

    /**
     * Error callback from ApiRequest. Only errors tagged "requestDownloadPDF" are shown, and any
     * other tag is ignored.
     */
    @Override
    public void onResult(String callbackFrom, VolleyError error) {

        if (callbackFrom.equals("")) {

        }

        String str = "";
        // The hash case is confirmed with equals, so only the exact tag sets str to "0". Any other
        // tag leaves str empty, which matches no case below.
        switch (callbackFrom.hashCode()) {
            case -675670725:
                if (callbackFrom.equals("requestDownloadPDF")) {
                    str = "0";
                }
                break;
        }

        switch (str) {
            case "0":
                DialogUtils.showError(getActivity(), error);
                break;

        }
    }


    /**
     * Success callback for requestPdf, chosen by the same tag mapping as onResult.
     */
    @Override
    public void onResultObject(String callbackFrom, Object response) {
        Log.d("", "onTaskComplete() called with: callbackFrom = [" + callbackFrom + "], response = [" + response.toString() + "]");

        String str = "";
        switch (callbackFrom.hashCode()) {
            case -675670725:
                if (callbackFrom.equals("requestDownloadPDF")) {
                    str = "0";
                }
                break;
        }

        switch (str) {
            case "0":
                try {
                    JSONObject result = new JSONObject(response.toString());
                    // optString returns an empty string for a missing field, so a reply without
                    // "code" falls to the alert branch instead of throwing.
                    if (result.optString("code").equals("100")) {
                        downloadPdf();
                    } else if (result.optString("code").equals("104") || result.optString("code").equals("103")) {
                        // Codes 104 and 103 lead to a token refresh, and fetchHeaderToken then
                        // repeats requestPdf with the new token.
                        fetchHeaderToken();
                    } else {
                        DialogUtils.showAlert(getActivity(), result.optString("data"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    /**
     * Store values are read before refreshViews because the status branches and the documents
     * dialog use docUrl, token and registerNumber. Listeners for the remaining steps are attached
     * afterwards.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.stepText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);

        ((NavigationActivity) getActivity()).store.open();
        docUrl = ((NavigationActivity) getActivity()).store.get("DocURL");
        ((NavigationActivity) getActivity()).store.remove("isPhotoUploaded");
        token = ((NavigationActivity)getActivity()).store.get("token");
        appointmentDate = ((NavigationActivity)getActivity()).store.get("appointmentDate");
        if(token.equals("")) token = "NA";
        ((NavigationActivity) getActivity()).store.close();
        refreshViews();

        binding.stepperItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.stepperItem.setState(1);
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status "2" gets an explanation instead of navigation. Any other status that
                // reaches this listener opens CenterSelectionActivity.
                if(profileStatus.equals("2")){
                    DialogUtils.showAlert(getContext(), "You can Book an Appointment after Primary Verification at MCIM and you will be notified through SMS/App Notification then your Appointment Booking is enable.");
                } else {
                    startActivity(new Intent(getActivity(), CenterSelectionActivity.class));
                }
            }
        });

        binding.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             startActivity(new Intent(getContext(), PaymentActivity.class));
            }
        });

        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(getContext());
                dialog.setTitle("Appointment Details");
                dialog.setContentView(R.layout.dialog_center_details);
                TextView txtDetails = dialog.findViewById(R.id.txtDetails);
                TextView btnClose = dialog.findViewById(R.id.btnClose);
                // Concatenating with "" turns a null appointmentDate into the text "null" instead
                // of throwing.
                txtDetails.setText(""+appointmentDate);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shared handler for stepText and actionText, which onActivityCreated registers with this
     * fragment. It dispatches on the clicked view's id, and ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        File file = null;
        switch (v.getId()) {
            case R.id.btnUploadPhoto:
                ((NavigationActivity) getActivity()).navigateTo(new UploadPhotoFragment(), true);
                break;
            case R.id.btnRenewalForm:

                // The label is what tells the two states apart: refreshViews sets "View Submitted
                // Form" for statuses "1", "2", "5" and "6". Any other label opens RenewalActivity
                // to fill in the form.
                if (binding.stepText.getText().toString().equals("View Submitted Form")) {
                    // Path is external storage, then the app folder, then registerNumber followed
                    // by renewalFormFileName. This is the same folder the download dialog
                    // mentions.
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mcim/" + registerNumber + AppConstants.renewalFormFileName);
                    if (file.exists()) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        showDownloadDialog(file);
                    } else {
                        requestPdf();
                    }
                } else {
                    startActivity(new Intent(getActivity(), RenewalActivity.class));
                }

                break;
        }
    }
}
