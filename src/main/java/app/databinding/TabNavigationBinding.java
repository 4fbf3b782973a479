/*
 * Abstract binding type that exposes a TabLayout, a FrameLayout, a RelativeLayout and two
 * TextViews as public final fields, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabNavigationBinding extends ViewDataBinding {
  public final TextView btnBack;
  public final TextView btnNext;
  public final FrameLayout container;
  public final RelativeLayout relativeLayout;
  public final TabLayout tabLayout;
  /**
   * Parameter order must match the casts in TabNavigationBindingImpl. btnBack and btnNext share a
   * type, so swapping them would compile yet bind the wrong views.
   */
  protected TabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnNext, FrameLayout container, RelativeLayout relativeLayout,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.container = container;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
  }
}
