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

import c.a.a.u;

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

public class RenewalStatusFragment extends Fragment implements View.OnClickListener, ResultListener {
    private StepperBinding binding;
    JSONObject params;
    ApiRequest apiHelper;
    AppPreferences prefs;
    String registerNumber = "", profileStatus = "", profileImageUrl = "", docUrl = "";
    private String token = "NA";
    private String appointmentDate = "NA";

    public RenewalStatusFragment() {

    }

    private void showDownloadDialog(final File file) {
        new AlertDialog.Builder(m())
                .setTitle("Download Form")
                .setMessage("Your form already downloaded at folder : mcim, Download Again will delete your old file.\n" +
                        "Do you want to download submitted Renewal form ?")
                .setPositiveButton("Download Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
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
                        if (intent.resolveActivity(f().getPackageManager()) != null) {
                            f().startActivity(intent);
                        } else {
                            DialogUtils.showAlert(f(), f().getString(R.string.alertMsg_noAppAvailable));
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void requestPdf() {
        ((NavigationActivity) f()).store.open();
        token = ((NavigationActivity) f()).store.get("token");
        ((NavigationActivity) f()).store.close();
        if (((NavigationActivity) f()).isNetworkAvailable()) {
            try {
                apiHelper = new ApiRequest(f(), this, true);
                params = new JSONObject();
                params.put("registerNumber", registerNumber);
                apiHelper.sendRequest("requestDownloadPDF", AppConstants.REQUEST_PDF_URL, params, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtils.showAlert(f(), d(R.string.alterMsg_checkInternet));
        }
    }

    private void downloadPdf() {
        try {
            String encodedString = null;
            byte[] data = registerNumber.getBytes("UTF-8");
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
            new DownloadTask(m(), binding.scrollView, true, registerNumber).execute(AppConstants.DOWNLOAD_PDF_URL + encodedString);
        } catch (Exception e) {
            System.out.println("RenewalStatusFragment.onClick" + e.getMessage());
        }
    }

    private void fetchHeaderToken() {
        ((NavigationActivity) f()).store.open();
        String registerId = ((NavigationActivity) f()).store.get("registerID");
        String mobileNo = ((NavigationActivity) f()).store.get("mobileNo");
        ((NavigationActivity) f()).store.close();
        final ProgressDialog progressDialog = new ProgressDialog(m(), R.style.MyAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please wait ...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.show();

        if (((NavigationActivity) f()).checkInternetAccess()) {
            try {
                JSONObject postData = new JSONObject();
                postData.put("registerNumber", registerId);
                postData.put("mobileNo", mobileNo);
                // method 1 is a POST request
                c.a.a.n<JSONObject> jsonObjReq = new c.a.a.w.k(1, AppConstants.HEADER_TOKEN_URL, postData,
                        new c.a.a.p.b_2<JSONObject>() {
                            @Override
                            public void a(JSONObject response) {
                                try {
                                    JSONObject result = new JSONObject(response.toString());
                                    if (result.getString("code").equals("100")) {
                                        String token = result.getString("HeaderToken");
                                        Log.d("", "onResponse: HeaderToken received");
                                        ((NavigationActivity) f()).store.open();
                                        ((NavigationActivity) f()).store.put("token", token);
                                        ((NavigationActivity) f()).store.close();
                                        requestPdf();

                                    } else {
                                        DialogUtils.showAlert(m(), result.getString("data"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.out.println("BaseActivity.onErrorResponse :1 " + e.getMessage());
                                } finally {
                                    progressDialog.dismiss();
                                }
                            }
                        }, new c.a.a.p.a_2() {
                    @Override
                    public void a(u error) {
                        System.out.println("BaseActivity.onErrorResponse :2 " + error.getMessage());
                    }
                }) {

                    @Override
                    public Map<String, String> e() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Token", "NA");
                        return params;
                    }
                };
                jsonObjReq.a(new c.a.a.e_2(60000, 1, 1.0f));
                c.a.a.w.n.a(m()).a(jsonObjReq);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("BaseActivity.onErrorResponse :3 " + e.getMessage());
            } finally {
                progressDialog.dismiss();
            }
        } else {
            NavigationActivity activity = (NavigationActivity) f();
            activity.showInternetDialog(m());
        }
    }



    private void refreshViews() {
        ((NavigationActivity) f()).store.open();
        ((NavigationActivity) f()).store.put("back", "True");
        profileStatus = ((NavigationActivity) f()).store.get("");
        registerNumber = ((NavigationActivity) f()).store.get("registerID");
        String dontShowAgain = ((NavigationActivity) f()).store.get("dontShowAgain");
        ((NavigationActivity) f()).store.close();
        prefs = new AppPreferences(f().getApplicationContext());
        profileImageUrl = prefs.getProfileImage();
        if (profileStatus.equals("-1")) {
            Bundle bundle = k();
            if (bundle != null) {
                if (bundle.getString("isReviewForm").equals("ReviewForm")) {
                    ((NavigationActivity) f()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) f()).store.get("profile_img");
                    ((NavigationActivity) f()).store.close();
                    c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageNameUrl).a(R.drawable.user_def).a(binding.stepImage);
                }
            }

        } else {
            if (profileStatus.equals("0")) {
                if (!dontShowAgain.equals("yes")) {
                    showRequiredDocDialog();
                }

                if (!profileImageUrl.equals("")) {

                    c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageUrl).a(R.drawable.user_def).a(binding.stepImage);

                    binding.actionText.setText("Change Photo");
                    binding.stepText.setEnabled(true);
                    binding.stepText.setBackgroundColor(m().getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.actionText.setText("Upload Photo");
                    binding.actionText.setEnabled(true);
                    binding.stepText.setEnabled(false);
                    binding.stepText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                }

            } else if (profileStatus.equals("1")) {
                ((NavigationActivity) f()).store.open();
                String profileImageNameUrl = ((NavigationActivity) f()).store.get("profile_img");
                ((NavigationActivity) f()).store.close();

                c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageNameUrl).a(R.drawable.user_def).a(binding.stepImage);

                binding.actionText.setText("Photo");
                binding.actionText.setEnabled(false);
                binding.actionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                binding.stepText.setText("View Submitted Form");
                binding.descriptionText.setEnabled(true);
                binding.descriptionText.setBackgroundColor(m().getResources().getColor(R.color.colorPrimary));
                binding.titleText.setEnabled(false);
                binding.titleText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));

            } else {
                if (profileStatus.equals("2")) {
                    ((NavigationActivity) f()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) f()).store.get("profile_img");
                    ((NavigationActivity) f()).store.close();

                    c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageNameUrl).a(R.drawable.user_def).a(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    if (profileStatus.equals("2")) {
                        binding.titleText.setEnabled(true);
                    } else {
                        binding.titleText.setEnabled(false);
                    }
                    binding.titleText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                } else if (profileStatus.equals("5")) {
                    ((NavigationActivity) f()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) f()).store.get("profile_img");
                    ((NavigationActivity) f()).store.close();

                    c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageNameUrl).a(R.drawable.user_def).a(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    binding.titleText.setEnabled(true);
                    binding.titleText.setBackgroundColor(m().getResources().getColor(R.color.colorPrimary));

                } else if (profileStatus.equals("6")) {
                    ((NavigationActivity) f()).store.open();
                    String profileImageNameUrl = ((NavigationActivity) f()).store.get("profile_img");
                    appointmentDate = ((NavigationActivity) f()).store.get("appointmentDate");
                    ((NavigationActivity) f()).store.close();

                    c.b.a.c_2.e(m()).a(AppConstants.PROFILE_IMAGE_URL + profileImageNameUrl).a(R.drawable.user_def).a(binding.stepImage);

                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setText("Fees Paid");
                    binding.stepText.setText("View Submitted Form");
                    binding.actionText.setText("Photo");
                    binding.actionText.setEnabled(false);
                    binding.actionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    binding.descriptionText.setEnabled(false);
                    binding.descriptionText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));
                    binding.titleText.setEnabled(false);
                    binding.titleText.setBackgroundColor(m().getResources().getColor(R.color.disableButton));

                    binding.footerText.setVisibility(View.VISIBLE);
                    binding.footerText.setText("Click Here To View Appointment Detail");

                }
            }
        }
    }

    private void showRequiredDocDialog() {
        final Dialog dialog = new Dialog(m());
        dialog.setContentView(R.layout.dialog_required_doc);
        dialog.setCancelable(false);

        final CheckBox checkBox = dialog.findViewById(R.id.chkDontShow);
        Button button = dialog.findViewById(R.id.btnGotIt);
        final WebView webView = dialog.findViewById(R.id.webView);
        CardView cardView = dialog.findViewById(R.id.cardView);

        int dialogHeight = (int) (((NavigationActivity) f()).displayMetrics.heightPixels * 0.7);
        cardView.getLayoutParams().height = dialogHeight;

        int webViewHeight = (int) (cardView.getLayoutParams().height * 0.8);
        webView.getLayoutParams().height = webViewHeight;

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        System.out.println("RenewalStatusFragment.showRequiredDocDailog =" + docUrl);
        webView.loadUrl(docUrl);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    ((NavigationActivity) f()).store.open();
                    ((NavigationActivity) f()).store.put("dontShowAgain", "yes");
                    ((NavigationActivity) f()).store.close();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void T() {
        super.T();
        ((NavigationActivity) f()).setToolbarTitle("Renewal Status");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.f.a(inflater, R.layout.activity_renewal_status, container, false);
        return binding.c();
    }

    @Override
    public void onTaskError(String callbackFrom, u error) {

        if (callbackFrom.equals("")) {

        }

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
                DialogUtils.showError(f(), error);
                break;

        }
    }


    @Override
    public void onTaskComplete(String callbackFrom, Object response) {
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
                    if (result.optString("code").equals("100")) {
                        downloadPdf();
                    } else if (result.optString("code").equals("104") || result.optString("code").equals("103")) {
                        fetchHeaderToken();
                    } else {
                        DialogUtils.showAlert(f(), result.optString("data"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        binding.stepText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);

        ((NavigationActivity) f()).store.open();
        docUrl = ((NavigationActivity) f()).store.get("DocURL");
        ((NavigationActivity) f()).store.remove("isPhotoUploaded");
        token = ((NavigationActivity)f()).store.get("token");
        appointmentDate = ((NavigationActivity)f()).store.get("appointmentDate");
        if(token.equals("")) token = "NA";
        ((NavigationActivity) f()).store.close();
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

                if(profileStatus.equals("2")){
                    DialogUtils.showAlert(m(), "You can Book an Appointment after Primary Verification at MCIM and you will be notified through SMS/App Notification then your Appointment Booking is enable.");
                } else {
                    a(new Intent(f(), CenterSelectionActivity.class));
                }
            }
        });

        binding.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             a(new Intent(m(), PaymentActivity.class));
            }
        });

        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(m());
                dialog.setTitle("Appointment Details");
                dialog.setContentView(R.layout.dialog_center_details);
                TextView txtDetails = dialog.findViewById(R.id.txtDetails);
                TextView btnClose = dialog.findViewById(R.id.btnClose);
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
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        File file = null;
        switch (v.getId()) {
            case R.id.btnUploadPhoto:
                ((NavigationActivity) f()).navigateTo(new UploadPhotoFragment(), true);
                break;
            case R.id.btnRenewalForm:

                if (binding.stepText.getText().toString().equals("View Submitted Form")) {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mcim/" + registerNumber + AppConstants.PDF_FILE_SUFFIX);
                    if (file.exists()) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        showDownloadDialog(file);
                    } else {
                        requestPdf();
                    }
                } else {
                    a(new Intent(f(), RenewalActivity.class));
                }

                break;
        }
    }
}
