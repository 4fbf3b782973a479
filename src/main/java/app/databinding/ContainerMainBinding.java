package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ut.com.mcim.R;

public class ContainerMainBinding extends ContentNavigationBinding {
    private static final ViewDataBinding.j includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final RelativeLayout containerMain;

    static {
        viewsWithIds.put(R.id.containerMain, 1);
    }

    public ContainerMainBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ContainerMainBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.containerMain = (RelativeLayout) bindings[0];
        this.containerMain.setTag(null);
        a(root);
        e();
    }

    // Marks every binding dirty and requests a rebind
    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        f();
    }

    // Reports whether changes are still waiting to be bound
    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Clears the pending changes; this layout has no expressions to bind
    @Override
    protected void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
