/*
 * Concrete toolbar binding. mapBindings fills a four-slot array from the inflated view tree: slot
 * 0 is the root LinearLayout, slot 1 is the included content_navigation binding, and slots 2 and 3
 * are the Toolbar and TextView. The private constructor casts each slot into the base-class
 * fields. invalidateAll, hasPendingBindings and executeBindings all forward to the
 * contentNavigation child, so parent and child refresh together. No layout variables or observed
 * fields are bound, so the dirty flag only records that a pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainToolbarBindingImpl extends MainToolbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Declares one include under slot 0, the root. The content_navigation layout's binding is
        // stored in slot 1, which the constructor casts to ContentNavigationBinding.
        sIncludes.setIncludes(0, new String[] {"content_navigation"}, new int[] {1}, new int[] {ut.com.mcim.R.layout.content_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ut.com.mcim.R.id.toolbar, 2);
        sViewsWithIds.put(ut.com.mcim.R.id.toolbarText, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public MainToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable field slot. onFieldChange returns false, so no observed
        // change ever marks this binding dirty.
        super(bindingComponent, root, 1
            , (app.databinding.ContentNavigationBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so that hasPendingBindings and executeBindings find work in
        // both bindings.
        contentNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding is dirty, for example after
        // contentNavigation.invalidateAll() is called on its own.
        if (contentNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contentNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
