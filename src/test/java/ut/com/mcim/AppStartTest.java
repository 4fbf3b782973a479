/*
 * Robolectric tests of the app's start screens. In each test, setUp first calls
 * TestPortal.server() and then prepares a fresh PrefManager. Tests build the splash or home
 * activity and drive the drawer through the shared drawerItem helper, which runs the item's action
 * and then idles the main looper. The helpers current and title then read the fragment in
 * containerMain and the toolbar text, and those values are what the tests assert. Other tests seed
 * preferences or local tables, or change a portal setting, before building the activity and check
 * the result afterwards.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragments.AboutMcimFragment;
import app.fragments.CircularFragment;
import app.fragments.ContactUsFragment;
import app.fragments.DashboardFragment;
import app.fragments.DownloadFragment;
import app.fragments.FaqFragment;
import app.fragments.GalleryFragment;
import app.fragments.NewsFragment;
import app.fragments.NotificationFragment;
import app.fragments.SupportFragment;
import app.prefs.PrefManager;
import app.valrero.dao.DatabaseHelper;
import ut.com.mcim.activities.ComingSoonActivity;
import ut.com.mcim.activities.LoginActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.activities.SplashActivity;

/** The app's start: splash, home screen, drawer, back, token check, logout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * This is the application-context preference store. Tests write to it and save before building
     * an activity, then read it back afterwards.
     */
    private PrefManager prefs;

    @Before
    public void setUp() {
        TestPortal.server();
        prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // init is called before any set or get in the tests.
        prefs.init();
    }

    @Test
    public void splashClearsTheLoginAndHandsOverToHome() throws Exception {
        // The flag is saved as true before the splash is built, so the assertion below shows that
        // the splash's own setup cleared it.
        prefs.setBoolean("isLogging", true);
        prefs.save();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is checked straight after setup and before any waiting, so the flag must be cleared
        // during setup itself.
        assertFalse(prefs.getBoolean("isLogging"));
        TestPortal.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that the wait above only peeked at.
        assertEquals(NavigationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyDrawerItemAndCardOpensItsScreen() throws Exception {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity home = controller.get();
        assertTrue(current(home) instanceof DashboardFragment);
        assertEquals("Home", title(home));
        // A standalone MenuBuilder lets onCreateOptionsMenu be called directly, without a toolbar.
        Menu options = new MenuBuilder(home);
        assertTrue(home.onCreateOptionsMenu(options));
        assertNotNull(options.findItem(R.id.action_settings));

        // Each row holds a drawer item id, the fragment class it must show, and the exact toolbar
        // title. The trailing space in "Contact Details " is part of the expected text. nav_home
        // comes last, so the loop leaves the dashboard showing.
        Object[][] items = {{R.id.nav_about, AboutMcimFragment.class, "About MCIM"}, {R.id.nav_news, NewsFragment.class, "News"},
                {R.id.nav_faq, FaqFragment.class, "FAQ"}, {R.id.nav_notification, NotificationFragment.class, "Notification"},
                {R.id.nav_Download, DownloadFragment.class, "Download"}, {R.id.nav_contactUs, ContactUsFragment.class, "Contact Details "},
                {R.id.nav_Circular, CircularFragment.class, "Circular"}, {R.id.nav_gallery, GalleryFragment.class, "Gallery"},
                {R.id.nav_home, DashboardFragment.class, "Home"}};
        for (Object[] item : items) {
            drawerItem(home, (Integer) item[0]);
            assertEquals(item[1], current(home).getClass());
            assertEquals(item[2], title(home));
        }
        // The tender item only shows a toast, so only the toast text is checked.
        drawerItem(home, R.id.nav_Tender);
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
        drawerItem(home, R.id.nav_renewal);
        // The renewal item starts LoginActivity instead of swapping a fragment, and it must pass a
        // "DEVICE_ID" extra.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.hasExtra("DEVICE_ID"));

        // cards and screens are parallel arrays: the card at index i must open screens[i]. For
        // example, c5 opens GalleryFragment and c6 opens SupportFragment.
        int[] cards = {R.id.cardAboutUs, R.id.cardNewAnnounce, R.id.c5, R.id.cardCircular, R.id.cardRTI, R.id.cardFAQ, R.id.c6};
        Class<?>[] screens = {AboutMcimFragment.class, NewsFragment.class, GalleryFragment.class, CircularFragment.class,
                DownloadFragment.class, FaqFragment.class, SupportFragment.class};
        for (int i = 0; i < cards.length; i++) {
            // The cards live in the dashboard's layout, so the home screen is shown again before
            // each click.
            drawerItem(home, R.id.nav_home);
            home.findViewById(cards[i]).performClick();
            // Idling the main looper runs the pending fragment transaction before current() is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], current(home).getClass());
        }
        // a rotation: Android re-creates the screens it shows, the home screen through its no-arg constructor
        drawerItem(home, R.id.nav_home);
        // recreate destroys the old instance, so home is reassigned and the click below reaches
        // the new dashboard's listeners.
        home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.cardNewAnnounce).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewsFragment.class, current(home).getClass());
    }

    @Test
    public void backGoesHomeThenAsksToExit() throws Exception {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        home.findViewById(R.id.cardNewAnnounce).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press, from News, returns to the dashboard with the "Home" title.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof DashboardFragment);
        assertEquals("Home", title(home));

        // A second back press on the dashboard shows a dialog instead of leaving, and it is read
        // without idling first.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.alertTitle)).getText().toString());
        // Confirming the exit dialog must finish the activity.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void resumeStoresTheTokenDetailsAndANewerVersionAsksToUpdate() throws Exception {
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Waiting for "DocURL" to end with "pages/documents" gives the resume-time requests time
        // to store their values before the checks.
        TestPortal.waitFor(() -> home.apiClient.getString("DocURL").endsWith("pages/documents"));
        assertEquals("0", home.apiClient.getString(""));
        // While the portal's "version" setting is "1", no update AlertDialog may appear.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Raising the portal's version makes a freshly built home screen offer the update. The
        // finally block puts it back to "1" even if an assertion fails, so later tests see the
        // usual setting.
        TestPortal.server().setSetting("version", "2");
        try {
            ActivityController<NavigationActivity> again = Robolectric.buildActivity(NavigationActivity.class).setup();
            TestPortal.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("Update Available", ((TextView) update.findViewById(R.id.alertTitle)).getText().toString());
            ((AlertDialog) update).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(again.get().isFinishing());
        } finally {
            TestPortal.server().setSetting("version", "1");
        }
    }

    @Test
    public void logoutEndsTheSessionAndEmptiesTheTenLocalTables() throws Exception {
        // A logged-in state with a registration number and a token is saved before the home screen
        // is built, so the logout has something to clear.
        prefs.setBoolean("isLogging", true);
        prefs.setString("registerID", "I-40105-A");
        prefs.setString("token", "stale");
        prefs.save();
        // One default row goes into each of the ten tables, so a count of 0 afterwards proves the
        // logout emptied every one of them. INSERT DEFAULT VALUES succeeds only while every column
        // accepts its default.
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[] tables = {"personal_details", "ccim_qualification", "contact_details", "qualification_details", "occupation_details",
                "notification", "other_state_registration", "practitioner", "preferred_Location", "user_image"};
        for (String table : tables) {
            db.execSQL("INSERT INTO " + table + " DEFAULT VALUES");
        }
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The logout item must be visible because "isLogging" was saved as true.
        assertTrue(drawer.getMenu().findItem(R.id.nav_logout).isVisible());

        drawerItem(home, R.id.nav_logout);
        // The wait ends only once the latest toast reads "Logout Successfully". Only then are the
        // preferences and tables checked.
        TestPortal.waitFor(() -> "Logout Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs.getBoolean("isLogging"));
        assertEquals("", prefs.getString("registerID"));
        for (String table : tables) {
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
            cursor.moveToFirst();
            // The table name is the failure message, so a failing assertion names the table that
            // kept its row.
            assertEquals(table, 0, cursor.getInt(0));
            cursor.close();
        }
        // After logout the home screen starts NavigationActivity again.
        assertEquals(NavigationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingSoonShowsItsMessageAndNotifyOpensNotifications() {
        // The extra key must match exactly what ComingSoonActivity reads for its message.
        ComingSoonActivity soon = Robolectric.buildActivity(ComingSoonActivity.class,
                new Intent().putExtra("MaintanenceMsg", "Under maintenance")).setup().get();
        assertEquals("Under maintenance", ((TextView) soon.findViewById(R.id.txtMsg)).getText().toString());

        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // A local broadcast with action "Notify" and openNotification true must switch the home
        // screen to NotificationFragment once the looper has run.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("Notify").putExtra("openNotification", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof NotificationFragment);
    }

    /**
     * performIdentifierAction runs the same handler as tapping the item, and the idle lets its
     * fragment transaction complete before any check.
     */
    private static void drawerItem(NavigationActivity home, int id) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(NavigationActivity home) {
        // The screen being shown is whatever fragment currently sits in containerMain.
        return home.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    private static String title(NavigationActivity home) {
        return ((TextView) home.findViewById(R.id.toolbarText)).getText().toString();
    }
}
