package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
public final ScrollView scrollRoot;
protected LoginBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView btnLogin, final TextView btnVerify,
final EditText edContactNo, final EditText edtOTP1, final EditText edtOTP2,
final EditText edtOTP3, final EditText edtOTP4, final EditText edtRegNo,
final LinearLayout lytOTP, final ScrollView scrollRoot, final TextView resendOtp,
final TextView txtOTPmsg) {
super(_bindingComponent, _root, _localFieldCount);
this.scrollRoot = scrollRoot;
}
}
