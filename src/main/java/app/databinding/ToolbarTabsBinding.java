/*
 * Binds a layout with a LinearLayout root, a toolbar and an included content_main_navigation
 * layout into AppBarBinding. It has no variables of its own. invalidateAll, hasPendingBindings and
 * executeBindings each pass on to the contentNavigation binding, so the included layout is
 * invalidated, checked and rebound along with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class ToolbarTabsBinding extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The view at index 0 includes content_main_navigation, whose binding goes into slot 1;
        // the toolbar takes slot 2 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"content_main_navigation"},
                new int[]{1},
                new int[]{R.layout.content_main_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public ToolbarTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding from slot 1 goes to the parent, which registers it as contained
        // before rootLayout is read from slot 0.
        super(bindingComponent, root, 1
                , (TabNavigationBinding) bindings[1]
                , (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is read under the lock, but the child is asked outside it, so a pending
        // rebind in the included layout also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(contentNavigation);
    }
}
