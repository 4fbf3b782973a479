/*
 * Holds typed references to the views of a login screen: two entry fields with a login button, a
 * four-box OTP area with verify and resend controls, and the ScrollView that serves as its root.
 * The constructor hands the component, root and local field count to ViewDataBinding, then stores
 * each widget once. The OTP inputs are four separate final fields, edtOTP1 to edtOTP4, rather than
 * an array, so code reading them must take each box in turn.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
public final TextView btnLogin;
public final TextView btnVerify;
public final EditText edContactNo;
public final EditText edtOTP1;
public final EditText edtOTP2;
public final EditText edtOTP3;
public final EditText edtOTP4;
public final EditText edtRegNo;
public final LinearLayout lytOTP;
public final ScrollView scrollRoot;
public final TextView resendOtp;
public final TextView txtOTPmsg;
/**
 * Arguments are matched by position, and many share the EditText or TextView type, so a swapped
 * pair compiles but binds the wrong views.
 */
protected LoginBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView btnLogin, final TextView btnVerify,
final EditText edContactNo, final EditText edtOTP1, final EditText edtOTP2,
final EditText edtOTP3, final EditText edtOTP4, final EditText edtRegNo,
final LinearLayout lytOTP, final ScrollView scrollRoot, final TextView resendOtp,
final TextView txtOTPmsg) {
super(_bindingComponent, _root, _localFieldCount);
this.btnLogin = btnLogin;
this.btnVerify = btnVerify;
this.edContactNo = edContactNo;
this.edtOTP1 = edtOTP1;
this.edtOTP2 = edtOTP2;
this.edtOTP3 = edtOTP3;
this.edtOTP4 = edtOTP4;
this.edtRegNo = edtRegNo;
this.lytOTP = lytOTP;
this.scrollRoot = scrollRoot;
this.resendOtp = resendOtp;
this.txtOTPmsg = txtOTPmsg;
}
}
