/*
 * Binds a news card layout. The constructor maps a scroll view root and five child views by id
 * into a six-slot array and hands the children to NewsSummaryBinding. With no variables, the dirty
 * flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class NewsCardBinding extends NewsSummaryBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.newsImage, 1);
viewsWithIds.put(R.id.typeText, 2);
viewsWithIds.put(R.id.titleText, 3);
viewsWithIds.put(R.id.dateText, 4);
viewsWithIds.put(R.id.detailsText, 5);
}
private final ScrollView root;
private long mDirtyFlags = -1;
public NewsCardBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
// Slot 0 is the root. The id map puts newsImage in slot 1 through detailsText in slot 5, and the
// casts below must follow those slots; for example, dateText is read from slot 4.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
}
private NewsCardBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[4]
, (TextView) bindings[5]
, (ImageView) bindings[1]
, (TextView) bindings[3]
, (TextView) bindings[2]
);
this.root = (ScrollView) bindings[0];
// Clears the root's tag once mapBindings has used it.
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
return false;
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}
}
