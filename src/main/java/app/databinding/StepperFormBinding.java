/*
 * Binds a stepper layout into StepperBinding by mapping a scroll view root and seven child views
 * by id into an eight-slot array. The slots feed the parent's fields by position, so several field
 * names differ from the ids of the views they hold. With no variables, binding only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import moe.seldato.common.stepperview.VerticalStepperItemView;

import ut.com.mcim.R;

public class StepperFormBinding extends StepperBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.stepperItem, 1);
viewsWithIds.put(R.id.imgProfile, 2);
viewsWithIds.put(R.id.btnUploadPhoto, 3);
viewsWithIds.put(R.id.btnRenewalForm, 4);
viewsWithIds.put(R.id.btnPayFees, 5);
viewsWithIds.put(R.id.btnBookAppointment, 6);
viewsWithIds.put(R.id.txtAppointmentDetails, 7);
}
private long mDirtyFlags = -1;
public StepperFormBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
viewsWithIds));
}
private StepperFormBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
// By slot, actionText holds btnUploadPhoto, stepText holds btnRenewalForm, descriptionText holds
// btnPayFees, titleText holds btnBookAppointment, footerText holds txtAppointmentDetails and
// stepImage holds imgProfile. Go by the ids, not the field names, when changing the layout.
super(bindingComponent, root, 0
, (TextView) bindings[3]
, (TextView) bindings[5]
, (TextView) bindings[7]
, (ScrollView) bindings[0]
, (ImageView) bindings[2]
, (TextView) bindings[4]
, (VerticalStepperItemView) bindings[1]
, (TextView) bindings[6]
);
// scrollView is slot 0, the root, so its tag is cleared here.
this.scrollView.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
@Override
public boolean setVariable(int variableId, Object variable) {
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
