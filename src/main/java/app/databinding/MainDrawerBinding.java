/*
 * Base binding for a drawer screen whose content comes from an included layout, exposed as an
 * AppBarBinding. The constructor stores the drawer and the included binding, then registers that
 * binding with setContainedBinding so its rebind requests route through this parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
public final DrawerLayout drawerLayout;
public final AppBarBinding renewalInclude;
protected MainDrawerBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final DrawerLayout drawerLayout,
final NavigationView navView, final AppBarBinding renewalInclude) {
super(_bindingComponent, _root, _localFieldCount);
this.drawerLayout = drawerLayout;
this.renewalInclude = renewalInclude;
setContainedBinding(this.renewalInclude);
}
}
