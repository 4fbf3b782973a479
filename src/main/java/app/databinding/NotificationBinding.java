/*
 * Base binding for a screen with a RecyclerView and a TextView. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationBinding extends ViewDataBinding {
protected NotificationBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final RecyclerView recylerNotification,
final TextView txtNoData) {
super(_bindingComponent, _root, _localFieldCount);
}
}
