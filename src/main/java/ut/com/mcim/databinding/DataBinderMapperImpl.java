/*
 * Maps Android layout resources to the data binding classes that wrap their inflated views.
 * layoutIdLookup first turns a layout id into a local number from 1 to 26. The switch in
 * getDataBinder then checks the root view's tag against the one expected tag for that layout and
 * builds the matching binding. getLayoutId runs the other way, from tag text back to the layout
 * id, through InnerLayoutIdLookup. The two tables and the switch must list the same layouts with
 * the same tags, or a lookup succeeds in one direction and fails in the other.
 */
package ut.com.mcim.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppBarTabsBinding;
import app.databinding.AppointmentBindingImpl;
import app.databinding.ContainerMainBinding;
import app.databinding.FacultyDetailsBinding;
import app.databinding.HomeMenuBindingImpl;
import app.databinding.LocationFormBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MainActivityBinding2;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainDrawerBindingImpl;
import app.databinding.MainToolbarBindingImpl;
import app.databinding.NavigationDrawerBinding;
import app.databinding.NewsCardBinding;
import app.databinding.NewsListBinding;
import app.databinding.NotificationBindingImpl;
import app.databinding.NotificationListBinding;
import app.databinding.NotificationListBindingImpl;
import app.databinding.PersonalDetailsFormBinding;
import app.databinding.ProfileBinding;
import app.databinding.RegistrationFormBindingImpl;
import app.databinding.RegistrationFormBindingImpl2;
import app.databinding.StatsBindingImpl;
import app.databinding.StepperFormBinding;
import app.databinding.TabNavigationBindingImpl;
import app.databinding.ToolbarTabsBinding;
import app.databinding.UploadFileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ut.com.mcim.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to a local case number; the capacity of 26 matches the entries
   * added below, and a layout missing here is not handled by this mapper.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(26);

  static {
    // Numbers run from 1 to 26 without gaps, because 0 is what SparseIntArray.get returns for an
    // unknown key, so no layout may be given 0.
    layoutIdLookup.put(R.layout.activity_center_selection, 1);
    layoutIdLookup.put(R.layout.activity_drawer, 2);
    layoutIdLookup.put(R.layout.activity_login, 3);
    layoutIdLookup.put(R.layout.activity_main_navigation, 4);
    layoutIdLookup.put(R.layout.activity_navigation, 5);
    layoutIdLookup.put(R.layout.activity_renewal, 6);
    layoutIdLookup.put(R.layout.activity_renewal_status, 7);
    layoutIdLookup.put(R.layout.all_detials, 8);
    layoutIdLookup.put(R.layout.app_bar_main_navigation, 9);
    layoutIdLookup.put(R.layout.app_bar_navigation, 10);
    layoutIdLookup.put(R.layout.app_bar_navigation1, 11);
    layoutIdLookup.put(R.layout.content_main_navigation, 12);
    layoutIdLookup.put(R.layout.content_navigation, 13);
    layoutIdLookup.put(R.layout.dashboard_new, 14);
    layoutIdLookup.put(R.layout.fragment_circular, 15);
    layoutIdLookup.put(R.layout.fragment_contact, 16);
    layoutIdLookup.put(R.layout.fragment_contact_us, 17);
    layoutIdLookup.put(R.layout.fragment_news, 18);
    layoutIdLookup.put(R.layout.fragment_news_details, 19);
    layoutIdLookup.put(R.layout.fragment_notification, 20);
    layoutIdLookup.put(R.layout.fragment_occupational, 21);
    layoutIdLookup.put(R.layout.fragment_personal_details, 22);
    layoutIdLookup.put(R.layout.fragment_preferred, 23);
    layoutIdLookup.put(R.layout.fragment_qualification, 24);
    layoutIdLookup.put(R.layout.fragment_rti, 25);
    layoutIdLookup.put(R.layout.fragment_upload_photo, 26);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, fail the test below and fall through to null, so an id
    // not in the table yields null rather than an exception.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For example, R.layout.fragment_news is stored as 18, so it reaches case 18 and, with tag
    // layout/fragment_news_0, returns a NewsListBinding.
    if(localizedLayoutId > 0) {
      // The root view of every known layout must carry a tag naming that layout; a missing tag is
      // treated as an error, not as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name framed as layout/<name>_0, and anything
      // else throws IllegalArgumentException quoting the tag received; a view from activity_login
      // tagged layout/activity_drawer_0 is refused rather than bound with the wrong class.
      switch(localizedLayoutId) {
        case  1: {
          // Binding class names do not follow layout names, e.g. activity_center_selection gives
          // AppointmentBindingImpl, so the pairing must be read from this switch, not guessed from
          // the names.
          if ("layout/activity_center_selection_0".equals(tag)) {
            return new AppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_selection is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new MainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_navigation_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_navigation is invalid. Received: " + tag);
        }
        // activity_navigation and app_bar_navigation use different classes,
        // NavigationDrawerBinding and MainToolbarBindingImpl; renaming either layout means
        // changing its tag text, both lookup tables and its case together.
        case  5: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new NavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_renewal_0".equals(tag)) {
            return new ToolbarTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_renewal_status_0".equals(tag)) {
            return new StepperFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_status is invalid. Received: " + tag);
        }
        case  8: {
          // all_detials is spelled the same way in the layout name, the tag and both tables, and
          // must stay identical in all of them.
          if ("layout/all_detials_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_detials is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/app_bar_main_navigation_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main_navigation is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/app_bar_navigation_0".equals(tag)) {
            return new MainToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_navigation is invalid. Received: " + tag);
        }
        case  11: {
          // app_bar_navigation1 keeps its digit before the _0 suffix, so its tag is
          // layout/app_bar_navigation1_0, not layout/app_bar_navigation_1.
          if ("layout/app_bar_navigation1_0".equals(tag)) {
            return new AppBarTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_navigation1 is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/content_main_navigation_0".equals(tag)) {
            return new TabNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_navigation is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/content_navigation_0".equals(tag)) {
            return new ContainerMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_navigation is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dashboard_new_0".equals(tag)) {
            return new HomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_new is invalid. Received: " + tag);
        }
        case  15: {
          // fragment_circular, fragment_notification and fragment_rti map to three different
          // classes, NotificationBindingImpl, NotificationListBinding and
          // NotificationListBindingImpl, so keep them apart when editing.
          if ("layout/fragment_circular_0".equals(tag)) {
            return new NotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circular is invalid. Received: " + tag);
        }
        case  16: {
          // fragment_contact yields a RegistrationFormBindingImpl, while fragment_qualification in
          // case 24 yields the distinct class RegistrationFormBindingImpl2.
          if ("layout/fragment_contact_0".equals(tag)) {
            return new RegistrationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new StatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_news_details_0".equals(tag)) {
            return new NewsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new NotificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_occupational_0".equals(tag)) {
            return new FacultyDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occupational is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_personal_details_0".equals(tag)) {
            return new PersonalDetailsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_preferred_0".equals(tag)) {
            return new LocationFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferred is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_qualification_0".equals(tag)) {
            return new RegistrationFormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qualification is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_rti_0".equals(tag)) {
            return new NotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rti is invalid. Received: " + tag);
        }
        case  26: {
          // The last case, 26, must stay in step with the final put in layoutIdLookup and with the
          // capacity of both tables.
          if ("layout/fragment_upload_photo_0".equals(tag)) {
            return new UploadFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_photo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdLookup, since every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a known layout an untagged first view throws,
      // and every other path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A one-element list holding the data binding library's base adapters mapper, so layouts and
    // ids known there are looked up as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, layout/activity_login_0 gives R.layout.activity_login; the _0 suffix is part of
    // the key, so layout/activity_login alone gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not stored, so only id 0 maps to text, "_all", and every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single binding variable id known here, 0 for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag text to layout id, the reverse of the switch above; its 26 keys must match the tags
     * the switch accepts character for character.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // These entries are loaded once, when InnerLayoutIdLookup is first used, because Java runs a
      // nested class's static block on first access, not when the outer class loads.
      sKeys.put("layout/activity_center_selection_0", R.layout.activity_center_selection);
      sKeys.put("layout/activity_drawer_0", R.layout.activity_drawer);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_navigation_0", R.layout.activity_main_navigation);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/activity_renewal_0", R.layout.activity_renewal);
      sKeys.put("layout/activity_renewal_status_0", R.layout.activity_renewal_status);
      sKeys.put("layout/all_detials_0", R.layout.all_detials);
      sKeys.put("layout/app_bar_main_navigation_0", R.layout.app_bar_main_navigation);
      sKeys.put("layout/app_bar_navigation_0", R.layout.app_bar_navigation);
      sKeys.put("layout/app_bar_navigation1_0", R.layout.app_bar_navigation1);
      sKeys.put("layout/content_main_navigation_0", R.layout.content_main_navigation);
      sKeys.put("layout/content_navigation_0", R.layout.content_navigation);
      sKeys.put("layout/dashboard_new_0", R.layout.dashboard_new);
      sKeys.put("layout/fragment_circular_0", R.layout.fragment_circular);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_occupational_0", R.layout.fragment_occupational);
      sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_preferred_0", R.layout.fragment_preferred);
      sKeys.put("layout/fragment_qualification_0", R.layout.fragment_qualification);
      sKeys.put("layout/fragment_rti_0", R.layout.fragment_rti);
      sKeys.put("layout/fragment_upload_photo_0", R.layout.fragment_upload_photo);
    }
  }
}
