/*
 * Abstract binding type whose constructor receives a RecyclerView and a TextView and forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationListBinding2 extends ViewDataBinding {
  protected NotificationListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recylerNotification, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
