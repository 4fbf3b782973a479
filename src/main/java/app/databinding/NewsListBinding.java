/*
 * Binds a list layout with a LinearLayout root, a RecyclerView and an empty-text view into
 * RecyclerTextBinding. It has no variables, so binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ut.com.mcim.R;

public class NewsListBinding extends RecyclerTextBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.recyclerView, 1);
viewsWithIds.put(R.id.emptyText, 2);
}
private final LinearLayout root;
private long mDirtyFlags = -1;
public NewsListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
// Three slots: 0 for the root, 1 for recyclerView and 2 for emptyText, as set in viewsWithIds. The
// constructor below reads them by those numbers.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
}
private NewsListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[2]
, (RecyclerView) bindings[1]
);
this.root = (LinearLayout) bindings[0];
this.root.setTag(null);
setRootTag(root);
// Called last so a new binding counts as pending until its first executeBindings;
// hasPendingBindings reports this from the nonzero flag.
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
