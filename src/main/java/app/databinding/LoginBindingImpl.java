/*
 * Builds the login binding from the inflated view tree, casting each slot of the mapped array to
 * the widget type the base constructor expects. It keeps no private root field: slot 0 is the
 * ScrollView passed as scrollRoot, so the base's public field also serves as the root. Binding
 * state is a single dirty flag guarded by the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class LoginBindingImpl extends LoginBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Eleven ids take slots 1 to 11 and the root takes slot 0, which is why 12 is passed to
 * mapBindings.
 */
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.edtRegNo, 1);
viewsWithIds.put(R.id.edContactNo, 2);
viewsWithIds.put(R.id.btnLogin, 3);
viewsWithIds.put(R.id.txtOTPmsg, 4);
viewsWithIds.put(R.id.lytOTP, 5);
viewsWithIds.put(R.id.edtOTP1, 6);
viewsWithIds.put(R.id.edtOTP2, 7);
viewsWithIds.put(R.id.edtOTP3, 8);
viewsWithIds.put(R.id.edtOTP4, 9);
viewsWithIds.put(R.id.btnVerify, 10);
viewsWithIds.put(R.id.resendOtp, 11);
}
/**
 * -1 sets every bit, so hasPendingBindings returns true from construction until executeBindings
 * first runs.
 */
private long mDirtyFlags = -1;
public LoginBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes,
viewsWithIds));
}
private LoginBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
final Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[3]
, (TextView) bindings[10]
, (EditText) bindings[2]
, (EditText) bindings[6]
, (EditText) bindings[7]
, (EditText) bindings[8]
, (EditText) bindings[9]
, (EditText) bindings[1]
, (LinearLayout) bindings[5]
, (ScrollView) bindings[0]
, (TextView) bindings[11]
, (TextView) bindings[4]
);
// Clears the root's layout tag. This has to come after super(), which is where scrollRoot gets
// assigned.
this.scrollRoot.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
protected void executeBindings() {
synchronized (this) {
this.mDirtyFlags = 0;
}
}
@Override
public boolean hasPendingBindings() {
synchronized (this) {
return this.mDirtyFlags != 0;
}
}
@Override
public void invalidateAll() {
synchronized (this) {
this.mDirtyFlags = 1;
}
requestRebind();
}
@Override
public boolean setVariable(int variableId, Object variable) {
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
}
