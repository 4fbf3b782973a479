package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabNavigationBinding extends ViewDataBinding {
  protected TabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnNext, FrameLayout container, RelativeLayout relativeLayout,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
