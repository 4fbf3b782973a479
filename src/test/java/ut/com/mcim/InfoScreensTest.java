/*
 * Robolectric tests of the information screens, each opened through the home screen's drawer as a
 * user would. setUp builds one NavigationActivity per test, and open(), through ListOf, and
 * current() read the fragment in containerMain. Tests wait until each list has been filled from
 * TestPortal and then inspect its rows. firstRow forces a measure and layout at a fixed size so
 * that row views exist. message reads the text of the latest dialog, and
 * aFailedRequestShowsTheErrorDialog uses it to check the error shown when a request fails.
 */
package ut.com.mcim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragments.FullImageFragment;
import app.fragments.NewsDetailsFragment;
import app.valrero.dao.NotificationDao;
import app.valrero.model.NotificationItem;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.AppConstants;

/** The information screens, opened from the drawer as the app does, showing what the portal holds. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private NavigationActivity home;

    @Before
    public void setUp() {
        // TestPortal.server() is called before the home screen is built, as in the other test
        // classes.
        TestPortal.server();
        home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    @Test
    public void aboutShowsTheMembers() throws Exception {
        RecyclerView members = open(R.id.nav_about).getView().findViewById(R.id.rv_Authority);
        // The adapter is checked for null before its count, because the wait may start before the
        // list has an adapter.
        TestPortal.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() >= 2);
        View first = firstRow(members);
        assertTrue(((TextView) first.findViewById(R.id.tv_AuthorityName)).getText().length() > 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_AuthorityPost)).getText().length() > 0);
    }

    @Test
    public void newsListOpensTheDetails() throws Exception {
        RecyclerView news = open(R.id.nav_news).getView().findViewById(R.id.recyclerView);
        TestPortal.waitFor(() -> news.getAdapter().getItemCount() >= 2);
        // a recycled row bound to the news without a picture (the second) shows none, not the last one's
        RecyclerView.ViewHolder recycled = news.getAdapter().createViewHolder(news, 0);
        ImageView picture = recycled.itemView.findViewById(R.id.imageView);
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        ((RecyclerView.Adapter) news.getAdapter()).bindViewHolder(recycled, 1);
        assertNull(picture.getDrawable());
        View first = firstRow(news);
        String title = ((TextView) first.findViewById(R.id.txtTitle)).getText().toString();
        first.findViewById(R.id.txtReadMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof NewsDetailsFragment);
        // The details screen must show the same title as the row that was opened.
        assertEquals(title, ((TextView) current().getView().findViewById(R.id.titleText)).getText().toString());
        assertEquals("News Details", ((TextView) home.findViewById(R.id.toolbarText)).getText().toString());
    }

    @Test
    public void galleryOpensThePictureAndPagesThroughTheRest() throws Exception {
        GridView grid = open(R.id.nav_gallery).getView().findViewById(R.id.gv_images);
        TestPortal.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
        // getView with a null convertView builds a fresh view for the second picture. Clicking it
        // must open the full image at index 1.
        grid.getAdapter().getView(1, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof FullImageFragment);
        ViewPager pager = current().getView().findViewById(R.id.vp_image);
        assertEquals(1, pager.getCurrentItem());
        // The pager must offer as many pages as the grid has pictures.
        assertEquals(grid.getAdapter().getCount(), pager.getAdapter().getCount());
    }

    @Test
    public void circularsAndDownloadsListTheirFilesAndADownloadIsSaved() throws Exception {
        RecyclerView circulars = open(R.id.nav_Circular).getView().findViewById(R.id.recylerNotification);
        TestPortal.waitFor(() -> circulars.getAdapter().getItemCount() >= 2);

        RecyclerView downloads = open(R.id.nav_Download).getView().findViewById(R.id.recylerNotification);
        TestPortal.waitFor(() -> downloads.getAdapter().getItemCount() >= 2);
        // issue 13: the storage permission it asks for is denied (Android ready to explain it again): the user is told
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        // Every requested permission is answered as denied, with an array the same length as the
        // request.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        for (String permission : asked.requestedPermissions)
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("All Permissions are required ", ShadowToast.getTextOfLatestToast());
        TextView file = firstRow(downloads).findViewById(R.id.txtNotifyBody);
        // The file name is taken from the first line of the row's text.
        String name = file.getText().toString().split("\n")[0];
        file.performClick();
        TestPortal.waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The download is expected under "mcim/" in external storage, with the name shown in the
        // row.
        File saved = new File(Environment.getExternalStorageDirectory(), "mcim/" + name);
        assertEquals("File downloaded to " + saved.getAbsolutePath(),
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // A non-zero length shows that data was actually written, not just an empty file created.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void staticScreensAndSupportPage() {
        assertTrue(((TextView) open(R.id.nav_contactUs).getView().findViewById(R.id.textView3)).getText().length() > 0);
        View faq = open(R.id.nav_faq).getView();
        assertTrue(faq instanceof android.view.ViewGroup && ((android.view.ViewGroup) faq).getChildCount() > 0);

        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The home screen is shown again first, because the c6 support card belongs to the
        // dashboard's layout.
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.c6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView support = current().getView().findViewById(R.id.webView);
        assertEquals(AppConstants.liveHelperChatUrl, shadowOf(support).getLastLoadedUrl());
        // The support page's URL must start with the test server's base URL.
        assertTrue(AppConstants.liveHelperChatUrl.startsWith(TestPortal.server().baseUrl()));
    }

    @Test
    public void notificationsNewestFirstOrTheNoDataText() {
        // Before any notification is saved, the screen shows its emptyText view.
        ListOf notifications = new ListOf(R.id.nav_notification);
        assertEquals(View.VISIBLE, notifications.empty.getVisibility());

        NotificationDao dao = new NotificationDao(home);
        for (String title : new String[]{"Renewal open", "Fees revised"}) {
            NotificationItem item = new NotificationItem();
            item.setTitle(title);
            item.setType("Circular");
            item.setBody(title + " details");
            // Both items carry the same date, so the expected order, with "Fees revised" saved
            // second yet shown first, does not come from the date text.
            item.setDate("10-12-2026");
            dao.save(item);
        }
        // The screen is opened again so it reloads the saved items.
        notifications = new ListOf(R.id.nav_notification);
        assertEquals(View.GONE, notifications.empty.getVisibility());
        assertEquals(2, notifications.list.getAdapter().getItemCount());
        assertEquals("Fees revised", ((TextView) firstRow(notifications.list).findViewById(R.id.txtTitle)).getText().toString());
        // The saved items are deleted only when the assertions above pass.
        dao.deleteAll();
    }

    @Test
    public void aFailedRequestShowsTheErrorDialog() throws Exception {
        String url = AppConstants.newsDetailsUrl;
        // Port 1 on the loopback address normally has no listener, so the news request fails to
        // connect. The finally block restores the static URL that the other tests share.
        AppConstants.newsDetailsUrl = "http://127.0.0.1:1/portal/api/getNewsDetails";
        try {
            open(R.id.nav_news);
            TestPortal.waitFor(() -> message() != null && message().startsWith("Failed to Connect"));
        } finally {
            AppConstants.newsDetailsUrl = url;
        }
    }

    /**
     * This is an inner, non-static class so its constructor can call open on the current home
     * screen.
     */
    private class ListOf {
        final RecyclerView list;
        final TextView empty;

        /**
         * item is a drawer id. The screens opened this way keep their list in recyclerView and
         * their no-data text in emptyText.
         */
        ListOf(int item) {
            View view = open(item).getView();
            list = view.findViewById(R.id.recyclerView);
            empty = view.findViewById(R.id.emptyText);
        }
    }

    private Fragment open(int item) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.containerMain);
    }

    private static View firstRow(RecyclerView list) {
        // Robolectric does not lay out views on its own, so without an explicit measure and layout
        // findViewByPosition(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(0);
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null is returned when no dialog has been shown or the latest one has no message view.
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
