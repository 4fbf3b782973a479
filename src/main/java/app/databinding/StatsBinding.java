/*
 * Base binding for a screen of four TextViews. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
protected StatsBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView textView3, final TextView textView7,
final TextView textView8, final TextView textView9) {
super(_bindingComponent, _root, _localFieldCount);
}
}
