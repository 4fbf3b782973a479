/*
 * Abstract base for app-bar bindings; its constructor hands only the binding component, root view
 * and observable field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding2 extends ViewDataBinding {

    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
    }
}
