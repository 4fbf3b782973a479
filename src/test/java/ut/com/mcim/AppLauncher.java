/*
 * Launches the app the way a device does and prints what its first screens show. The splash
 * activity is built in Robolectric, and the test waits for it to start its next activity. That
 * intent builds the home activity, and the test waits until the home activity's api client holds a
 * non-empty "DocURL". Then it prints the toolbar title, the titles of the visible drawer items,
 * and the text of each card under the main container. The cards and texts helpers gather that text
 * by walking the view tree depth-first.
 */
package ut.com.mcim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.SplashActivity;

/**
 * The app's start (README): the stand-in portal, then the launcher activity in Robolectric, its
 * hand-over to the home screen, and what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // TestPortal.server() is called before any activity is built, as the other test classes do
        // in their setUp.
        System.out.println("Portal stand-in at " + TestPortal.server().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        TestPortal.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building the home screen from the captured intent hands it whatever extras the splash
        // put in.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        TestPortal.waitFor(() -> !home.apiClient.getString("DocURL").isEmpty());

        System.out.println("Screen: " + ((TextView) home.findViewById(R.id.toolbarText)).getText());
        StringBuilder items = new StringBuilder();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            // Hidden items are skipped, so only visible titles are printed, each as " [title]".
            if (item.isVisible()) {
                items.append(" [").append(item.getTitle()).append("]");
            }
        }
        System.out.println("Drawer:" + items);
        System.out.println("Cards:" + cards(home.findViewById(R.id.containerMain)));
    }

    /**
     * A CardView ends the search on its branch, so a card nested inside another card is not listed
     * separately. Other ViewGroups are searched child by child in order, and any other view adds
     * nothing. Example: a container holding two cards with the texts "About" "Us" and "News" gives
     * " [About Us] [News]".
     */
    private static String cards(View view) {
        if (view instanceof CardView) {
            // texts returns a leading space before each text, and trim removes only the outer
            // spaces, so " About Us" becomes "About Us".
            return " [" + texts(view).trim() + "]";
        }
        String found = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += cards(((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    /**
     * Each TextView contributes its text with one space in front, in child order. For example,
     * TextViews "A" and "B" under one layout give " A B". Views that are neither TextViews nor
     * ViewGroups contribute "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        String found = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }
}
