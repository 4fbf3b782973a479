/*
 * Abstract holder of a RecyclerView and a TextView named emptyText, passed in by a subclass and
 * stored once; it has the same fields and constructor as RecyclerTextBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
public final TextView emptyText;
public final RecyclerView recyclerView;
protected ListBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView emptyText, final RecyclerView recyclerView) {
super(_bindingComponent, _root, _localFieldCount);
this.emptyText = emptyText;
this.recyclerView = recyclerView;
}
}
