/*
 * Abstract base holding an included TabNavigationBinding as contentNavigation; the constructor
 * stores it and registers it with setContainedBinding, which ties it to this parent binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {

    public final TabNavigationBinding contentNavigation;

    protected NavigationBinding(Object bindingComponent
            , View root, int localFieldCount
            , TabNavigationBinding contentNavigation, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentNavigation = contentNavigation;
        setContainedBinding(this.contentNavigation);
    }
}
