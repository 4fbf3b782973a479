/*
 * Binds a location form with a LinearLayout root, two spinners and their labels to
 * LocationBinding's fields. mapBindings fills a six-slot array from sViewsWithIds, the private
 * constructor casts the slots into the superclass, and invalidateAll then marks the binding dirty
 * and schedules a rebind. With no variables, executeBindings only clears mDirtyFlags to 0, and
 * hasPendingBindings then reports nothing pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class LocationFormBinding extends LocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.spnrPreferLocation, 1);
        sViewsWithIds.put(R.id.txtShowLocation, 2);
        sViewsWithIds.put(R.id.lytArea, 3);
        sViewsWithIds.put(R.id.spnrArea, 4);
        sViewsWithIds.put(R.id.txtShowArea, 5);
    }

    public LocationFormBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in LocationBinding's parameter order: slot 3 (lytArea) first, then slot 4
        // (spnrArea), slot 1 (spnrPreferLocation), slot 5 (txtShowArea) and slot 2
        // (txtShowLocation).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (Spinner) bindings[4]
                , (Spinner) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]);
        // Slot 0 is the layout root and must be a LinearLayout for this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for any id without storing the value.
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
