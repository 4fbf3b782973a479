/*
 * Builds the main activity binding. mapBindings walks the inflated tree once, placing the
 * DrawerLayout root in slot 0 and the seven id-tagged views in slots 1 to 7. The private
 * constructor then casts those slots into the base constructor's parameter order. With no
 * variables or observed fields, the bind cycle is one dirty flag, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ut.com.mcim.R;

public class MainActivityBindingImpl extends MainActivityBinding {
private static final ViewDataBinding.IncludedLayouts includes = null;
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.toolbar, 1);
viewsWithIds.put(R.id.tabLayout, 2);
viewsWithIds.put(R.id.container, 3);
viewsWithIds.put(R.id.relativeLayout, 4);
viewsWithIds.put(R.id.btnBack, 5);
viewsWithIds.put(R.id.btnNext, 6);
// The nav_view id lands in slot 7, which is the value cast to NavigationView below.
viewsWithIds.put(R.id.nav_view, 7);
}
private long mDirtyFlags = -1;
public MainActivityBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
viewsWithIds));
}
private MainActivityBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
final View root, final Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[5]
, (TextView) bindings[6]
, (FrameLayout) bindings[3]
, (DrawerLayout) bindings[0]
, (NavigationView) bindings[7]
, (RelativeLayout) bindings[4]
, (TabLayout) bindings[2]
, (Toolbar) bindings[1]
);
// drawerLayout is the root from slot 0 and is set by the base constructor, so its layout tag can
// only be cleared after super() returns.
this.drawerLayout.setTag(null);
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
// Writes the flag under the monitor, then calls requestRebind outside it so scheduling does not
// hold this lock.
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
