/*
 * Base binding for a main activity layout whose root is a DrawerLayout. The constructor receives
 * the mapped views positionally, forwards the component, root and field count to ViewDataBinding,
 * and exposes the drawer layout as its one public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
public final DrawerLayout drawerLayout;
protected MainActivityBinding(final Object _bindingComponent, final View _root,
final int _localFieldCount, final TextView btnBack, final TextView btnNext,
final FrameLayout container, final DrawerLayout drawerLayout, final NavigationView view,
final RelativeLayout relativeLayout, final TabLayout tabLayout, final Toolbar toolbar) {
super(_bindingComponent, _root, _localFieldCount);
this.drawerLayout = drawerLayout;
}
}
