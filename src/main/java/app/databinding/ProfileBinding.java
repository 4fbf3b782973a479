/*
 * Binds a profile layout of seven text views inside a scroll view, and holds the views in its own
 * fields rather than through an abstract parent. The constructor maps them by id into an
 * eight-slot array, stores each one and marks the binding dirty. With no variables, setVariable
 * turns down every id and binding only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class ProfileBinding extends ViewDataBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.txtName, 1);
viewsWithIds.put(R.id.txtRegNo, 2);
viewsWithIds.put(R.id.txtMobile, 3);
viewsWithIds.put(R.id.txtEmail, 4);
viewsWithIds.put(R.id.txtAddress, 5);
viewsWithIds.put(R.id.txtQualification, 6);
viewsWithIds.put(R.id.txtStatus, 7);
}
public final TextView txtAddress;
public final TextView txtEmail;
public final TextView txtMobile;
public final TextView txtName;
public final TextView txtQualification;
public final TextView txtRegNo;
public final TextView txtStatus;
private final ScrollView scrollRoot;
private long mDirtyFlags = -1;
public ProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
// Eight slots: the root at 0 and the seven ids at 1 to 7, for example txtEmail at 4, which the
// assignments below read back.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
viewsWithIds));
}
private ProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
// A local field count of 0 means nothing observable is tracked, which matches onFieldChange
// returning false.
super(bindingComponent, root, 0);
this.txtAddress = (TextView) bindings[5];
this.txtEmail = (TextView) bindings[4];
this.txtMobile = (TextView) bindings[3];
this.txtName = (TextView) bindings[1];
this.txtQualification = (TextView) bindings[6];
this.txtRegNo = (TextView) bindings[2];
this.txtStatus = (TextView) bindings[7];
this.scrollRoot = (ScrollView) bindings[0];
this.scrollRoot.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
@Override
public boolean setVariable(int variableId, Object variable) {
// Returns false for every id, meaning this layout uses no variable.
return false;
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
}
