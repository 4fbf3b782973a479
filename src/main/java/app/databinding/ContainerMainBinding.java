/*
 * Binds a layout whose root is a RelativeLayout containing a FrameLayout, exposing both views and
 * carrying no data variables. The public constructor maps the views into an array, and the private
 * one assigns them and marks the binding dirty. The remaining methods either set, clear or test
 * one dirty flag, or refuse variables and field changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class ContainerMainBinding extends ContentNavigationBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout containerMain;

    static {
        // Gives the view with id containerMain slot 1 of the bindings array; slot 0 always holds
        // the root, so the array needs two entries.
        viewsWithIds.put(R.id.containerMain, 1);
    }

    public ContainerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ContainerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass as its FrameLayout and slot 0, the root, is kept here as a
        // RelativeLayout; either cast throws if the layout's views are of other types.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.containerMain = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find the root while the views were being mapped.
        this.containerMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Reports whether changes are still waiting to be bound
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Clears the pending changes; this layout has no expressions to bind
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
