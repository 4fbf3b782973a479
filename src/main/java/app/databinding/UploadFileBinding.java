/*
 * Binds an upload-file layout with no data variables, finding seven views by id plus the root and
 * handing them to AbstractUploadFileBinding. The public constructor maps the views into an
 * eight-slot array. The private one passes chosen slots to the superclass, clears the root tag and
 * marks the binding dirty so a first bind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class UploadFileBinding extends AbstractUploadFileBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // Each id gets a fixed slot from 1 to 7; slot 0 is reserved for the root, which is why
        // mapBindings is asked for eight entries.
        viewsWithIds.put(R.id.civUploadFile, 1);
        viewsWithIds.put(R.id.tempUserPhoto, 2);
        viewsWithIds.put(R.id.txtFileName, 3);
        viewsWithIds.put(R.id.txtError, 4);
        viewsWithIds.put(R.id.lytGiudline, 5);
        viewsWithIds.put(R.id.tvUpload, 6);
        viewsWithIds.put(R.id.progressBar, 7);
    }

    public UploadFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private UploadFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: for example slot 6 (tvUpload)
        // becomes the first TextView, slot 4 (txtError) the second and slot 3 (txtFileName) the
        // third.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (ProgressBar) bindings[7], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
