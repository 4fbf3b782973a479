/*
 * Holds the drawer layout, its navigation view and an included header binding for a drawer screen.
 * After storing the references, the constructor registers the included binding with
 * setContainedBinding, so its rebind requests pass through this parent binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerNavBinding extends ViewDataBinding {
public final DrawerLayout drawerLayout;
public final NavigationView navigationView;
public final MainToolbarBinding navHeader;
protected DrawerNavBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final DrawerLayout drawerLayout,
final NavigationView navigationView, final MainToolbarBinding navHeader) {
super(_bindingComponent, _root, _localFieldCount);
this.drawerLayout = drawerLayout;
this.navigationView = navigationView;
this.navHeader = navHeader;
setContainedBinding(this.navHeader);
}
}
