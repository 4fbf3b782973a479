/*
 * Builds the stats binding. mapBindings returns five slots: the LinearLayout root at 0 and the
 * four TextViews at 1 to 4 in id order. The private constructor hands slots 1 to 4 to the base in
 * that same order. The root is kept in a private field, and its layout tag is cleared before the
 * binding attaches itself to it. Bind state is one dirty flag guarded by the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class StatsBindingImpl extends StatsBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.textView3, 1);
viewsWithIds.put(R.id.textView7, 2);
viewsWithIds.put(R.id.textView8, 3);
viewsWithIds.put(R.id.textView9, 4);
}
private final LinearLayout root;
private long mDirtyFlags = -1;
public StatsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
}
private StatsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
final Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[1]
, (TextView) bindings[2]
, (TextView) bindings[3]
, (TextView) bindings[4]
);
this.root = (LinearLayout) bindings[0];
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
/**
 * Accepts no variable id and returns false, so callers know the value was not applied.
 */
@Override
public boolean setVariable(int variableId, Object variable) {
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
}
