/*
 * Abstract holder of a toolbar and an included navigation binding, which a subclass finds and
 * passes to the constructor, which stores both.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding extends ViewDataBinding {

    public final TabNavigationBinding contentNavigation;

    public final Toolbar toolbar;

    protected AppBarBinding(Object bindingComponent
            , View root, int localFieldCount
            , TabNavigationBinding contentNavigation, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentNavigation = contentNavigation;
        // Ties the included binding to this one as the binding that contains it.
        setContainedBinding(this.contentNavigation);
        this.toolbar = toolbar;
    }
}
