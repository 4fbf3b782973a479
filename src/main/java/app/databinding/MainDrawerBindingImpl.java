/*
 * Builds a drawer binding that nests an included layout's binding in slot 1 of the mapped array,
 * with the DrawerLayout root in slot 0 and the navigation view in slot 2. Each bind-cycle method
 * also acts on the child. invalidateAll invalidates it too, executeBindings runs its pending work
 * after clearing this flag, and hasPendingBindings returns true if either binding is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ut.com.mcim.R;

public class MainDrawerBindingImpl extends MainDrawerBinding {
private static final ViewDataBinding.IncludedLayouts includes;
private static final SparseIntArray viewsWithIds;
static {
includes = new ViewDataBinding.IncludedLayouts(3);
// Under the root at index 0, the include tagged activity_renewal becomes binding slot 1 and is
// inflated from that layout resource.
includes.setIncludes(0, new String[] {"activity_renewal"}, new int[] {1}, new int[] {ut.com.mcim.R.layout.activity_renewal});
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.nav_view, 2);
}
private long mDirtyFlags = -1;
public MainDrawerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
viewsWithIds));
}
private MainDrawerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
final Object[] bindings) {
super(bindingComponent, root, 1
, (DrawerLayout) bindings[0]
, (NavigationView) bindings[2]
, (AppBarBinding) bindings[1]
);
this.drawerLayout.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
protected void executeBindings() {
synchronized (this) {
this.mDirtyFlags = 0;
}
// Runs after this binding's own flag is cleared, so the included views are refreshed in the same
// pass.
executeBindingsOn(this.renewalInclude);
}
@Override
public boolean hasPendingBindings() {
synchronized (this) {
if (mDirtyFlags != 0) {
return true;
}
}
// The child is queried outside the synchronized block, so this lock is never held while the child
// takes its own.
if (renewalInclude.hasPendingBindings()) {
return true;
}
return false;
}
@Override
public void invalidateAll() {
synchronized (this) {
this.mDirtyFlags = 2;
}
renewalInclude.invalidateAll();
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
