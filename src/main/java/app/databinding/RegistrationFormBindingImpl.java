/*
 * Builds the registration form binding from an inflated ScrollView tree. One mapBindings pass
 * places the root at slot 0 and twenty-four id-tagged views at slots 1 to 24. The private
 * constructor then casts the slots into the base constructor's parameter order, which follows the
 * base class's declaration rather than the id numbering. There are no variables or observed
 * fields, so the only bind state is a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class RegistrationFormBindingImpl extends RegistrationFormBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Ids are numbered in layout order starting at 1. With slot 0 for the root, this gives 25 slots,
 * the size passed to mapBindings.
 */
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.parent, 1);
viewsWithIds.put(R.id.textView, 2);
viewsWithIds.put(R.id.etAddress1, 3);
viewsWithIds.put(R.id.etAddress2, 4);
viewsWithIds.put(R.id.spStateText, 5);
viewsWithIds.put(R.id.spState, 6);
viewsWithIds.put(R.id.etCity, 7);
viewsWithIds.put(R.id.spDistText, 8);
viewsWithIds.put(R.id.spDist, 9);
viewsWithIds.put(R.id.spTalukaText, 10);
viewsWithIds.put(R.id.spTaluka, 11);
viewsWithIds.put(R.id.etTaluka, 12);
viewsWithIds.put(R.id.etDistrict, 13);
viewsWithIds.put(R.id.spAreaText, 14);
viewsWithIds.put(R.id.spArea, 15);
viewsWithIds.put(R.id.etPincode, 16);
viewsWithIds.put(R.id.etMobileAddhar, 17);
viewsWithIds.put(R.id.etConfirmMobileAddhar, 18);
viewsWithIds.put(R.id.etAltMobile1, 19);
viewsWithIds.put(R.id.etAltMobile2, 20);
viewsWithIds.put(R.id.edtLandLineNo, 21);
viewsWithIds.put(R.id.etEmail, 22);
viewsWithIds.put(R.id.etConfirmEmail, 23);
viewsWithIds.put(R.id.etAltEmail, 24);
}
private final ScrollView scrollRoot;
private long mDirtyFlags = -1;
public RegistrationFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes,
viewsWithIds));
}
private RegistrationFormBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
// Each argument is chosen by slot, not by its position in the id table. For example, the
// LinearLayout argument reads slot 1, the id parent, and the first Spinner argument reads slot 15,
// the id spArea. A slot whose view does not match the type cast here throws ClassCastException at
// construction.
super(bindingComponent, root, 0
, (EditText) bindings[21]
, (EditText) bindings[3]
, (EditText) bindings[4]
, (EditText) bindings[24]
, (EditText) bindings[19]
, (EditText) bindings[20]
, (EditText) bindings[7]
, (EditText) bindings[23]
, (EditText) bindings[18]
, (EditText) bindings[13]
, (EditText) bindings[22]
, (EditText) bindings[17]
, (EditText) bindings[16]
, (EditText) bindings[12]
, (LinearLayout) bindings[1]
, (Spinner) bindings[15]
, (TextView) bindings[14]
, (Spinner) bindings[9]
, (TextView) bindings[8]
, (Spinner) bindings[6]
, (TextView) bindings[5]
, (Spinner) bindings[11]
, (TextView) bindings[10]
, (TextView) bindings[2]
);
this.scrollRoot = (ScrollView) bindings[0];
// Clears the root's layout tag once mapping is done; setRootTag then ties this binding to the root
// view.
this.scrollRoot.setTag(null);
setRootTag(root);
// Sets the flag and schedules a pass, which executeBindings completes by resetting the flag to 0.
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
