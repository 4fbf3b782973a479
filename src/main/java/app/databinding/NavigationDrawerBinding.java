/*
 * Binds a drawer layout that includes app_bar_navigation and has no variables of its own. The
 * constructors find the drawer, the navigation view and the included binding. executeBindings,
 * hasPendingBindings and invalidateAll each also act on the navHeader binding held by the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ut.com.mcim.R;

public class NavigationDrawerBinding extends DrawerNavBinding {
private static final ViewDataBinding.IncludedLayouts includes;
private static final SparseIntArray viewsWithIds;
static {
// Declares that the view at index 0 includes app_bar_navigation, whose binding goes into slot 1 of
// the three-slot array; nav_view takes slot 2 by id.
includes = new ViewDataBinding.IncludedLayouts(3);
includes.setIncludes(0, new String[] {"app_bar_navigation"}, new int[] {1}, new int[] {R.layout.app_bar_navigation});
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.nav_view, 2);
}
private long mDirtyFlags = -1;
public NavigationDrawerBinding(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes,
viewsWithIds));
}
private NavigationDrawerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
final Object[] bindings) {
super(bindingComponent, root, 1
, (DrawerLayout) bindings[0]
, (NavigationView) bindings[2]
, (MainToolbarBinding) bindings[1]
);
// Clears the tag that mapBindings read from the root view.
this.drawerLayout.setTag(null);
setRootTag(root);
invalidateAll();
}
@Override
protected void executeBindings() {
synchronized (this) {
this.mDirtyFlags = 0;
}
executeBindingsOn(this.navHeader);
}
@Override
public boolean hasPendingBindings() {
synchronized (this) {
if (mDirtyFlags != 0) {
return true;
}
}
if (navHeader.hasPendingBindings()) {
return true;
}
return false;
}
@Override
public void invalidateAll() {
synchronized (this) {
this.mDirtyFlags = 2;
}
// Invalidating this binding also invalidates navHeader, so both are pending together before
// requestRebind schedules the next pass.
navHeader.invalidateAll();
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
