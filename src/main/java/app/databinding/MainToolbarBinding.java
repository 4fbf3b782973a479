/*
 * Abstract binding that exposes a toolbar layout's Toolbar, a TextView and an included
 * ContentNavigationBinding as public final references, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class MainToolbarBinding extends ViewDataBinding {
  public final ContentNavigationBinding contentNavigation;

  public final Toolbar toolbar;

  public final TextView toolbarText;

  protected MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentNavigationBinding contentNavigation, Toolbar toolbar, TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNavigation = contentNavigation;
    // Registers the included binding as contained, so its rebind requests are routed to this
    // parent binding instead of being scheduled on their own.
    setContainedBinding(this.contentNavigation);
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }
}
