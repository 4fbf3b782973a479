/*
 * Abstract binding type that MainToolbarBinding holds as its contentNavigation child; its
 * constructor forwards the component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentNavigationBinding extends ViewDataBinding {
  protected ContentNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
