/*
 * Binds a layout whose CoordinatorLayout root holds an app bar, a toolbar and a tab layout, with
 * no variables or observed fields. The public constructor has mapBindings fill a four-slot view
 * array, and the private one casts those slots into the superclass before calling invalidateAll.
 * mDirtyFlags is the shared state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ut.com.mcim.R;

public class AppBarTabsBinding extends AppBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.addbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    public AppBarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TabLayout) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
