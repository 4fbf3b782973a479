/*
 * Builds the appointment screen binding by looking up views once from the inflated layout and
 * passing them to the abstract base in the order its constructor expects. The layout has no
 * variables or observed fields, so the bind cycle tracks only one dirty flag: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class AppointmentBindingImpl extends AppointmentBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
/**
 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
 * root, so seven ids plus the root give the size 8 passed below.
 */
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.txtCenterName, 1);
viewsWithIds.put(R.id.txtCenterAddress, 2);
viewsWithIds.put(R.id.spnrCenters, 3);
viewsWithIds.put(R.id.txtViewDetails, 4);
viewsWithIds.put(R.id.date, 5);
viewsWithIds.put(R.id.spnrTimeSlots, 6);
viewsWithIds.put(R.id.btBookAppointment, 7);
}
private final LinearLayout root;
/**
 * Starts at -1, with every bit set, so the binding counts as pending until executeBindings first
 * runs.
 */
private long mDirtyFlags = -1;
public AppointmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
viewsWithIds));
}
private AppointmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
super(bindingComponent, root, 0
, (Button) bindings[7]
, (TextView) bindings[5]
, (Spinner) bindings[3]
, (Spinner) bindings[6]
, (TextView) bindings[2]
, (TextView) bindings[1]
, (TextView) bindings[4]
);
this.root = (LinearLayout) bindings[0];
// Clears the layout tag that inflation left on the root view, now that mapBindings has used it.
this.root.setTag(null);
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
// Returns false for every id because this layout declares no variables to accept.
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
}
