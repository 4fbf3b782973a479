/*
 * Drives a two-stage OTP login. Login or Resend validates the registration and mobile numbers and
 * posts them to request an OTP. A reply with code 100 reveals the four OTP boxes and the Verify
 * button. Verify posts the numbers, the joined OTP, the device id and the push token. On code 100
 * it stores the session values from the reply in preferences and ends the activity with RESULT_OK.
 * Every reply arrives in onResultObject, where the request's tag picks the branch.
 */
package ut.com.mcim.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.LoginBinding;
import app.valrero.listener.ResultListener;

import ut.com.mcim.R;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.DialogUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private LoginBinding binding;
    private ApiRequest apiRequest;
    private String fcmToken, deviceId, registerNumber = "", mobileNo = "";

    /**
     * This also refreshes registerNumber and mobileNo from the inputs, which the requests and
     * saveLogin then use, so it must run before either. The registration number may hold only
     * letters, digits, '/' or '-', with at least one digit: "AB/123-4" passes, while "ABCD" and
     * "12 34" fail. The mobile number must be exactly ten digits.
     */
    private boolean isValidInput() {
        registerNumber = binding.edtRegNo.getText().toString().trim();
        mobileNo = binding.edContactNo.getText().toString().trim();
        if (registerNumber.equals("")) {
            DialogUtils.showAlert(LoginActivity.this, "Please enter your registration number.");
            return false;
        } else if (!registerNumber.matches("[A-Za-z0-9/-]*[0-9][A-Za-z0-9/-]*")) {
            DialogUtils.showAlert(LoginActivity.this, "Please enter a valid registration number.");
            return false;
        } else if (!mobileNo.matches("[0-9]{10}")) {
            DialogUtils.showAlert(LoginActivity.this, getString(R.string.alertMsg_enterValMobNo));
            return false;
        }
        return true;
    }

    /**
     * The tag chosen here comes back as callbackFrom in onResultObject, where login and resend
     * share one reply branch.
     */
    private void requestOtp(String tag, String url) {
        if (!isValidInput()) {
            return;
        }
        if (!checkInternetAccess()) {
            DialogUtils.showAlert(LoginActivity.this, getString(R.string.alterMsg_checkInternet));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("registerNumber", registerNumber);
            jsonObject.put("mobileNo", mobileNo);
            apiRequest.sendRequest(tag, url, jsonObject, "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void verifyOtp() {
        // Each box is trimmed and the four are joined. Only the joined text is checked, and it
        // must be exactly four digits.
        String otp = binding.edtOTP1.getText().toString().trim() + binding.edtOTP2.getText().toString().trim()
                + binding.edtOTP3.getText().toString().trim() + binding.edtOTP4.getText().toString().trim();
        if (!isValidInput()) {
            return;
        }
        if (!otp.matches("[0-9]{4}")) {
            DialogUtils.showAlert(LoginActivity.this, "Please enter the 4 digit OTP.");
            return;
        }
        if (!checkInternetAccess()) {
            DialogUtils.showAlert(LoginActivity.this, getString(R.string.alterMsg_checkInternet));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("registerNumber", registerNumber);
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("otp", otp);
            // deviceId is null when the intent lacks DEVICE_ID, and JSONObject.put then leaves
            // that key out.
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("tokenId", fcmToken);
            apiRequest.sendRequest("verifyOtp_JWT", AppConstants.verifyOtpUrl, jsonObject, "NA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The version object, HeaderToken and version fields are read with throwing getters. A missing
     * key therefore raises JSONException before save() is reached, and onResultObject shows the
     * try-later alert instead of finishing. registerID prefers the server's registerNumber and
     * falls back to the typed one.
     */
    private void saveLogin(JSONObject object) throws JSONException {
        JSONObject version = object.getJSONObject("version");
        apiClient.init();
        apiClient.setBoolean("isLogging", true);
        apiClient.setString("registerID", object.optString("registerNumber", registerNumber));
        apiClient.setString("mobileNo", mobileNo);
        apiClient.setString("token", object.getString("HeaderToken"));
        apiClient.setString("", version.getString("user_Status"));
        apiClient.setString("profile_img", version.getString("profile_img"));
        apiClient.setString("DocURL", version.getString("DocList"));
        apiClient.setString("photoGuideline", version.getString("photoGuideline"));
        apiClient.setString("isMaintainance", version.getString("maintainanceflag"));
        apiClient.setString("MaintainanceMsg", version.getString("maintainance_Msg"));
        apiClient.setString("appointmentDate", version.getString("AppDateTime"));
        apiClient.setString("verificationDoneMsg", version.getString("verificationDoneMsg"));
        apiClient.save();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                requestOtp("getLoginOTP", AppConstants.loginOtpUrl);
                break;
            case R.id.resendOtp:
                requestOtp("resendLoginOTP", AppConstants.resendLoginOtpUrl);
                break;
            case R.id.btnVerify:
                verifyOtp();
                break;
        }
    }

    @Override
    public void onResult(String callbackFrom, VolleyError error) {
        DialogUtils.showConnectionError(LoginActivity.this, error);
    }

    @Override
    public void onResultObject(String callbackFrom, Object result) {
        Log.d("", "onTaskComplete() called with: callbackFrom = [" + callbackFrom + "]");
        try {
            // A reply that is not a JSON object lands in the catch below. Code 100 means success,
            // and any other code shows the server's data text.
            JSONObject object = new JSONObject(result.toString());
            switch (callbackFrom) {
                case "getLoginOTP":
                case "resendLoginOTP":
                    if (object.optString("code").equals("100")) {
                        binding.txtOTPmsg.setText(object.optString("data"));
                        binding.txtOTPmsg.setVisibility(View.VISIBLE);
                        binding.lytOTP.setVisibility(View.VISIBLE);
                        binding.btnVerify.setVisibility(View.VISIBLE);
                        binding.resendOtp.setVisibility(View.VISIBLE);
                        // Login is hidden once an OTP is sent, and further codes are requested
                        // through the resend link.
                        binding.btnLogin.setVisibility(View.GONE);
                        binding.edtOTP1.requestFocus();
                    } else {
                        DialogUtils.showAlert(LoginActivity.this, object.optString("data"));
                    }
                    break;
                case "verifyOtp_JWT":
                    if (object.optString("code").equals("100")) {
                        saveLogin(object);
                        // A caller that started this screen for a result gets RESULT_OK only after
                        // the session values are saved.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        DialogUtils.showAlert(LoginActivity.this, object.optString("data"));
                    }
                    break;
            }
        } catch (JSONException e) {
            System.out.println("LoginActivity.onTaskComplete " + e.getMessage());
            DialogUtils.showAlert(LoginActivity.this, getString(R.string.alertMsg_tryLatter));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupScreen(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        fcmToken = getIntent().getStringExtra("FCM_TOKEN");
        deviceId = getIntent().getStringExtra("DEVICE_ID");
        // Without the FCM_TOKEN extra, the stored tokenID preference is used instead.
        if (fcmToken == null) {
            fcmToken = apiClient.getString("tokenID");
        }

        // This activity is the listener, so every reply and error of the three requests comes back
        // to onResultObject or onResult.
        apiRequest = new ApiRequest(LoginActivity.this, this, true);
        binding.btnLogin.setOnClickListener(this);
        binding.btnVerify.setOnClickListener(this);
        binding.resendOtp.setOnClickListener(this);
    }
}
