/*
 * Hosts the app's navigation drawer and swaps content fragments into the main container, starting
 * on the dashboard. On each resume it posts the device and messaging token to the server. The
 * reply's version block is saved in the inherited apiClient store and can force an update prompt.
 * Replies and network errors come back through onResultObject and onResult, keyed by the request
 * name given to ApiRequest. Logout and the update path both run resetSession, which rewrites
 * login-related store keys and clears every helper built in initComponents. A local broadcast
 * receiver, registered in onResume and removed in onPause, can open the notifications screen.
 */
package ut.com.mcim.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.fabric.sdk.android.Fabric;

import app.databinding.DrawerNavBinding;
import app.fragments.AboutMcimFragment;
import app.fragments.CircularFragment;
import app.fragments.ContactUsFragment;
import app.fragments.DashboardFragment;
import app.fragments.DownloadFragment;
import app.fragments.FaqFragment;
import app.fragments.GalleryFragment;
import app.fragments.NewsFragment;
import app.fragments.NotificationFragment;
import app.fragments.RenewalStatusFragment;
import app.valrero.listener.ResultListener;
import app.valrero.listener.StatusListener;
import mobile.app.core.storage.AnalyticsHelper;
import mobile.app.core.storage.AppStateHelper;
import mobile.app.core.storage.CacheHelper;
import mobile.app.core.storage.DownloadHelper;
import mobile.app.core.storage.FileHelper;
import mobile.app.core.storage.NetworkHelper;
import mobile.app.core.storage.NotificationHelper;
import mobile.app.core.storage.PreferenceHelper;
import mobile.app.core.storage.SessionHelper;
import mobile.app.core.storage.SyncHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ut.com.mcim.R;
import ut.com.mcim.utils.AppConstants;
import ut.com.mcim.utils.ApiRequest;
import ut.com.mcim.utils.DialogUtils;
import ut.com.mcim.utils.DeviceUtils;
import ut.com.mcim.utils.PermissionHelper;

public class NavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ResultListener,
        ActivityCompat.OnRequestPermissionsResultCallback, StatusListener {

    /**
     * Data-binding root inflated in onCreate; gives access to the drawer, the navigation view and
     * the toolbar title used throughout.
     */
    private DrawerNavBinding binding;
    /**
     * Sends both server requests; created in initComponents with this activity as the listener, so
     * replies arrive in onResultObject or onResult under the key passed to sendRequest.
     */
    private ApiRequest apiTask;
    /**
     * authToken stays "NA" until onCreate reads the stored "token" key; verificationDoneMessage
     * stays "NA" until a token reply or a login result supplies it, and it is the text
     * ComingSoonActivity receives when the stored user status is "7".
     */
    private String deviceId, registrationId, fcmToken, reviewForm = "", authToken = "NA", verificationDoneMessage = "NA";
    /**
     * Copied from the stored "isLogging" flag in initComponents and onResume; decides whether the
     * renewal item opens login and whether the logout item is visible.
     */
    private boolean isLoggedIn = false;
    private BroadcastReceiver notificationReceiver;
    /**
     * Simple class name of the fragment in the main container, set by onBackPressed just before
     * handleBackPress reads it.
     */
    private String currentFragmentName;
    private AppStateHelper appStateHelper;
    private CacheHelper cacheHelper;
    private SessionHelper sessionHelper;
    private PreferenceHelper preferenceHelper;
    private FileHelper fileHelper;
    private NetworkHelper networkHelper;
    private SyncHelper syncHelper;
    private DownloadHelper downloadHelper;
    private AnalyticsHelper analyticsHelper;
    private NotificationHelper notificationHelper;

    //////////////// RESET DATA ///////////////
    private void resetSession(boolean isFromUpdate) {
        ////// APP SETTING RESET //////
        apiClient.init();
        // Keys are overwritten with defaults rather than removed: strings become empty, "no", "0"
        // or "NA", and upload flags become false, so later reads compare against these values,
        // e.g. "NA" for isMaintainance never equals "1" in onActivityResult.
        apiClient.setBoolean("isLogging", false);
        apiClient.setString("token","");
        apiClient.setString("registerID","");
        apiClient.setString("photo","");
        apiClient.setString("path","");
        apiClient.setString("profile_img","");
        apiClient.setString("mobileNo","");
        apiClient.setString("tokenID","");
        apiClient.setString("dontShowAgain","no");
        // The empty key is the one the renewal paths read as the user status; "0" never matches
        // "7", so a reset user cannot be routed to ComingSoonActivity until a new token reply
        // stores a status.
        apiClient.setString("","0");
        apiClient.setString("appointmentDate","0");
        apiClient.setString("MaintainanceMsg","NA");
        apiClient.setString("isMaintainance","NA");
        apiClient.setString("verificationDoneMsg","NA");
        apiClient.setBoolean("isGazetteUploaded",false);
        apiClient.setBoolean("isMarriageCertUploaded",false);
        apiClient.setBoolean("isIndemnityUploaded",false);
        apiClient.setBoolean("isPhotoUploaded",false);
        apiClient.save();

        // Every helper field constructed in initComponents is cleared in turn, so this method
        // needs initComponents to have run first.
        appStateHelper.clear();

        cacheHelper.clear();

        sessionHelper.clear();

        preferenceHelper.clear();

        fileHelper.clear();

        networkHelper.clear();

        syncHelper.clear();

        downloadHelper.clear();

        analyticsHelper.clear();

        notificationHelper.clear();

        // Only the update dialog passes true; after clearing, the store listing opens so the user
        // can install the newer build.
        if (isFromUpdate) {
            openPlayStore(NavigationActivity.this);
        }
    }

    private void sendTokenDetails() {
        apiClient.init();
        // tokenID is written by the Firebase success listener in onCreate; if that listener has
        // not fired yet, whatever value is stored at this moment is sent.
        fcmToken = apiClient.getString("tokenID");
        apiClient.save();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("tokenId", fcmToken);
            jsonObject.put("registrationId", registrationId);
            jsonObject.put("login_from", 1);
            System.out.println("NavigationActivity.checkVersion = " + jsonObject.toString());
            // The key addTokenDetails selects the branch in onResultObject that stores the version
            // block, and the branch in onResult that shows the connection error.
            apiTask.sendRequest("addTokenDetails", AppConstants.addTokenDetailsUrl, jsonObject, authToken);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
        builder.setTitle("Exit");
        builder.setMessage("Are you sure, You want to close Corvane ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing closes only this activity; the No button dismisses the dialog without
                // any action.
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    private void handleBackPress() {
        apiClient.init();
        // The stored "back" value picks the action in the switch below; any value other than
        // "True", "Blank" or "Exit" leaves the press unhandled.
        String HOME_SCREEN_BACK_PRESS = apiClient.getString("back");

        // currentFragmentName must already be set, as onBackPressed does; a null name would throw
        // here.
        if (!currentFragmentName.equals("DashboardFragment")) {
            if (currentFragmentName.equals("NewsFragment") || currentFragmentName.equals("AboutMcimFragment") ||
                    currentFragmentName.equals("NotificationFragment") || currentFragmentName.equals("FaqFragment")
                    || currentFragmentName.equals("GalleryFragment") || currentFragmentName.equals("DownloadFragment")
                    || currentFragmentName.equals("CircularFragment") || currentFragmentName.equals("ContactUsFragment")) {

                // Pops all but one back stack entry before the default back handling runs, e.g. 4
                // entries give 3 pops and leave the bottom entry.
                int size = getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < size - 1; i++) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }

        switch (HOME_SCREEN_BACK_PRESS) {
            case "True":
                super.onBackPressed();
                break;
            case "Blank":
                // "Blank" performs two default back steps in a row.
                super.onBackPressed();
                super.onBackPressed();
                break;
            case "Exit":
                showExitDialog();
                break;
        }
        apiClient.save();
    }

    //////////////// INITIALIZE COMPONENTS ///////////////
    private void initComponents() {
        // Drawer item taps are routed to onNavigationItemSelected.
        binding.navigationView.setNavigationItemSelectedListener(NavigationActivity.this);

        apiClient.init();
        registrationId = apiClient.getString("registerID");
        apiClient.setBoolean("home", true);
        isLoggedIn = apiClient.getBoolean("isLogging");
        apiClient.save();

        // Each helper receives the application context, so none of them is handed this activity.
        appStateHelper = new AppStateHelper(getApplicationContext());

        cacheHelper = new CacheHelper(getApplicationContext());

        sessionHelper = new SessionHelper(getApplicationContext());

        preferenceHelper = new PreferenceHelper(getApplicationContext());

        fileHelper = new FileHelper(getApplicationContext());

        networkHelper = new NetworkHelper(getApplicationContext());

        syncHelper = new SyncHelper(getApplicationContext());

        downloadHelper = new DownloadHelper(getApplicationContext());

        analyticsHelper = new AnalyticsHelper(getApplicationContext());

        notificationHelper = new NotificationHelper(getApplicationContext());

        // This activity is both the context and the ResultListener for every reply; the third
        // argument is passed as true.
        apiTask = new ApiRequest(NavigationActivity.this, this, true);
    }

    private void logout() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the registration id is sent; a "logout" reply with code "100" triggers
            // resetSession and a restart in onResultObject.
            jsonObject.put("registrationId", registrationId);
            System.out.println("NavigationActivity.checkVersion = " + jsonObject.toString());
            apiTask.sendRequest("logout", AppConstants.appLogoutUrl, jsonObject, authToken);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is forwarded to a new PermissionHelper bound to this activity.
        new PermissionHelper(this).handleResult(requestCode, permissions, grantResults);
    }

    //Never Ask Again Permission Interface Method
    @Override
    public void onStatusChanged(int requestCode) {
        // Only logs; nothing is shown to the user on this path.
        Log.d("permission", "NeverAskAgain");
    }

    //Partially Granted Permissions Interface Method
    @Override
    public void onListLoaded(int requestCode, ArrayList<String> alloted) {
        Log.d("permission", "PartialPermissionGranted");
        // The granted subset in alloted is ignored; the user only sees a toast.
        Toast.makeText(this, "All Permissions are required ", Toast.LENGTH_SHORT).show();
    }

    public void navigateTo(Fragment fragmentName, boolean isAddBackStack) {
        System.out.println("RenewalActivity.navigateTo tag name = " + fragmentName.getClass());
        // The class string has the form "class app.fragments.NewsFragment"; the part after the
        // last dot, NewsFragment, becomes the fragment tag, while the full string names the back
        // stack entry.
        String tagName = String.valueOf(fragmentName.getClass());
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in containerMain, so only one content fragment is
        // shown at a time.
        fragmentManager.replace(R.id.containerMain, fragmentName, tagName.substring(tagName.lastIndexOf(".") + 1));
        if (isAddBackStack)
            fragmentManager.addToBackStack(tagName);
        // commit schedules the transaction rather than running it immediately.
        fragmentManager.commit();
    }

    public void setToolbarTitle(String title) {
        binding.navHeader.toolbarText.setText(title);
    }

    @Override
    public void onResult(String callbackFrom, VolleyError e1) {
        // Only the two request keys this activity sends are handled; both show the same connection
        // error dialog, and other keys are ignored.
        switch (callbackFrom) {
            case "addTokenDetails":
            case "logout":
                DialogUtils.showConnectionError(NavigationActivity.this, e1);
                break;
        }
    }

    @Override
    public void onResultObject(String callbackFrom, Object result) {
        // result must be non-null, since toString is called on it before the switch.
        Log.d("", "onTaskComplete() called with: callbackFrom = [" + callbackFrom + "], response = [" + result.toString() + "]");
        switch (callbackFrom) {
            case "addTokenDetails":
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // Only code "100" is acted on; any other code leaves the stored values
                    // unchanged and shows no dialog.
                    if (object.optString("code").equals("100")) {
                        JSONObject version = object.getJSONObject("version");
                        // The server version is parsed as a float and truncated to int below, e.g.
                        // "12.7" becomes 12.
                        float currentVersion = Float.parseFloat(version.getString("version"));
                        String user_status = version.getString("user_Status");
                        String profile_img = version.getString("profile_img");
                        String DocURL = version.getString("DocList");
                        String PhotoGuideLine = version.getString("photoGuideline");
                        String maintenanceFlag = version.getString("maintainanceflag");
                        String maintenanceMsg = version.getString("maintainance_Msg");
                        String appointmentDate = version.getString("AppDateTime");
                        verificationDoneMessage = version.getString("verificationDoneMsg");
                        System.out.println("NavigationActivity.onTaskComplete profile_img =" + profile_img);
                        // An empty image value is stored as "NA" instead.
                        if (profile_img.equals("")) {
                            profile_img = "NA";
                        }

                        // All fields are read before the first store write, so a missing key
                        // throws JSONException, is caught below, and nothing from this reply is
                        // saved.
                        apiClient.init();
                        apiClient.setString("DocURL", DocURL);
                        apiClient.setString("photoGuideline", PhotoGuideLine);
                        // The empty key holds the user status that the renewal paths compare with
                        // "7".
                        apiClient.setString("", user_status);
                        apiClient.setString("profile_img",profile_img);
                        apiClient.setString("appointmentDate", appointmentDate);
                        apiClient.setString("isMaintainance", maintenanceFlag);
                        apiClient.setString("MaintainanceMsg", maintenanceMsg);
                        apiClient.setString("verificationDoneMsg", verificationDoneMessage);
                        apiClient.save();

                        // A NameNotFoundException from getPackageInfo is absorbed by the catch-all
                        // below.
                        int lastVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        System.out.println("NavigationActivity.onTaskComplete" + lastVersion);
                        // Worked example: server "12.7" truncates to 12; with installed
                        // versionCode 11 the dialog shows, with 12 it does not, since only a
                        // strictly greater value triggers it.
                        if ((int) currentVersion > lastVersion) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                            builder.setTitle("Update Available");
                            builder.setMessage("You are using older version of app, Please Update application from play store");
                            // Not cancelable, so the user must choose Update, which resets the
                            // session and opens the store, or Cancel, which finishes this
                            // activity.
                            builder.setCancelable(false);
                            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    resetSession(true);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "logout":
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // On success the session is reset without the store redirect, then this
                    // activity is restarted with clear-task flags so no earlier screens remain on
                    // the back stack.
                    if (object.optString("code").equals("100")) {
                        resetSession(false);
                        Toast.makeText(this, "Logout Successfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this, NavigationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    // Parse failures are only printed; the session stays as it was.
                    System.out.println("NavigationActivity.onTaskComplete logout " + e.getMessage());
                }
                break;
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Fragment fragment = null;
        if (id == R.id.nav_home) {
            fragment = new DashboardFragment(NavigationActivity.this);
            navigateTo(fragment, true);
        } else if (id == R.id.nav_about) {
            fragment = new AboutMcimFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_renewal) {
            // Logged-out users go to LoginActivity with request code 1001; onActivityResult
            // finishes the routing after a successful login.
            if (!isLoggedIn) {
                Intent intent = new Intent(NavigationActivity.this, LoginActivity.class);
                intent.putExtra("FCM_TOKEN", fcmToken);
                intent.putExtra("DEVICE_ID", deviceId);
                startActivityForResult(intent, 1001);
            } else {
                apiClient.init();
                // Reads the user status stored by the last token reply; "7" diverts to
                // ComingSoonActivity with the verification message instead of the renewal screen.
                String user_status = apiClient.getString("");
                apiClient.save();
                if (user_status.equals("7")) {
                    Intent intent = new Intent(NavigationActivity.this, ComingSoonActivity.class);
                    intent.putExtra("MaintanenceMsg", verificationDoneMessage);
                    startActivity(intent);
                } else {
                    fragment = new RenewalStatusFragment();
                    navigateTo(fragment, true);
                }
            }
        } else if (id == R.id.nav_news) {
            fragment = new NewsFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_faq) {
            fragment = new FaqFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_notification) {
            fragment = new NotificationFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_Download) {
            fragment = new DownloadFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_contactUs) {
            fragment = new ContactUsFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_Circular) {
            fragment = new CircularFragment();
            navigateTo(fragment, true);
        } else if (id == R.id.nav_Tender) {
            // This item only shows a toast; no screen is opened.
            Toast.makeText(NavigationActivity.this, "Coming Soon...", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_logout) {
            // Logout is asynchronous: the drawer closes now, and the session is reset only once
            // the server replies with code "100".
            logout();
        } else if (id == R.id.nav_gallery) {
            fragment = new GalleryFragment();
            navigateTo(fragment, true);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning false means NavigationView does not mark the tapped item as selected; the
        // drawer is closed for every item.
        return false;
    }

    //All Permission Granted Interface Method
    @Override
    public void onError(int requestCode) {
        // Only logs; no further action follows.
        Log.d("permission", "PermissionGranted");
    }

    /**
     * Resolves the market URI and launches the first matching activity that belongs to
     * com.android.vending, using an explicit component so no chooser appears; other apps that
     * handle the market scheme are skipped.
     */
    public void openPlayStore(Context context) {
        String appPackageName = context.getPackageName();
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(appStoreIntent, 0);
        boolean executed = false;

        for (ResolveInfo info : infos) {
            ActivityInfo activity = info.activityInfo;

            if (!info.activityInfo.applicationInfo.packageName.equals("com.android.vending"))
                continue;

            ComponentName componentName = new ComponentName(activity.applicationInfo.packageName, activity.name);
            // NEW_TASK lets the launch work from any Context passed in, not only from an activity.
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            appStoreIntent.setComponent(componentName);
            context.startActivity(appStoreIntent);
            executed = true;
            break;
        }

        // When no matching activity exists, e.g. on a device without that store, the same listing
        // opens as an https web page instead.
        if (!executed) {
            // market schema did not work, open in browser
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(webIntent);
        }
    }

    //Denied Permission Interface Method
    @Override
    public void onProgress(int requestCode) {
        Log.d("permission", "PermissionDenied");
        // Shown on the denied path; no request is retried here.
        Toast.makeText(this, "All Permissions are required ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maintenance values come from the last token reply; after resetSession they are "NA",
        // which never equals "1".
        String isMaintenance = apiClient.getString("isMaintainance");
        String maintenanceMsg = apiClient.getString("MaintainanceMsg");
        // Only a successful return from the login started with request code 1001 is handled; a
        // cancelled login or any other code does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (isMaintenance.equals("1")) {
                Intent intent = new Intent(NavigationActivity.this, ComingSoonActivity.class);
                intent.putExtra("MaintanenceMsg", maintenanceMsg);
                startActivity(intent);
            } else {
                apiClient.init();
                String user_status = apiClient.getString("");
                // The message is refreshed from the store rather than taken from the field.
                verificationDoneMessage = apiClient.getString("verificationDoneMsg");
                apiClient.save();
                if (user_status.equals("7")) {
                    Intent intent = new Intent(NavigationActivity.this, ComingSoonActivity.class);
                    intent.putExtra("MaintanenceMsg", verificationDoneMessage);
                    startActivity(intent);
                } else {
                    Fragment fragment = new RenewalStatusFragment();
                    navigateTo(fragment, true);
                }
            }
        }
    }

    ////////// BACK PRESS ///////////
    @Override
    public void onBackPressed() {
        // findFragmentById returns null if the container is empty, which would throw here;
        // onCreate adds the dashboard on first launch so the container is filled.
        currentFragmentName = getSupportFragmentManager().findFragmentById(R.id.containerMain).getClass().getSimpleName();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press; handleBackPress runs only when the drawer is
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            handleBackPress();
        }
    }

    ///////////CREATE/////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogUtils.setSecureFlag(NavigationActivity.this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        // The toggle links the toolbar's home button to the drawer; syncState aligns its icon with
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.navHeader.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        Fabric.with(this, new Crashlytics());

        /*------Initialize Component------*/
        initComponents();

        // The token arrives asynchronously and is stored under tokenID for sendTokenDetails; until
        // then fcmToken stays null.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                fcmToken = instanceIdResult.getToken();
                Log.e("newToken", fcmToken);
                apiClient.init();
                apiClient.setString("tokenID", fcmToken);
                apiClient.save();
            }
        });

        deviceId = DeviceUtils.getDeviceId(getApplicationContext());
        // The device id also tags crash reports.
        Crashlytics.setUserIdentifier(deviceId);

        apiClient.init();
        registrationId = apiClient.getString("registerID");
        // authToken is read only here, so a later change to the stored "token" is not seen until
        // onCreate runs again.
        authToken=apiClient.getString("token");
        apiClient.save();

        Bundle args = new Bundle();
        // The listener above has not set fcmToken at this point, so this argument may be null.
        args.putString("FCM_TOKEN", fcmToken);
        args.putString("DEVICE_ID", deviceId);

        Fragment fragment = new DashboardFragment(NavigationActivity.this);
        fragment.setArguments(args);

        // On recreation the fragment manager restores its own fragments, so adding again would
        // stack a second dashboard.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.containerMain, fragment);
            ft.commit();
        }

        reviewForm = getIntent().getStringExtra("ReviewForm");
        /*--- BROADCAST RECEIVER FOR NOTIFICATION UPDATE ---*/
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a Notify broadcast with openNotification true opens the notifications
                // screen; otherwise nothing changes.
                if (intent.getAction().equals("Notify")) {
                    boolean openNotification = intent.getBooleanExtra("openNotification", false);
                    if (openNotification) {
                        Fragment fragment = new NotificationFragment();
                        navigateTo(fragment, true);
                    }
                }
            }
        };

        // A launch intent with ReviewForm set to "ReviewForm" goes straight to the renewal screen
        // on top of the dashboard, passing the flag on as isReviewForm.
        if (reviewForm != null && reviewForm.equals("ReviewForm")) {
            Fragment fragmentReview = new RenewalStatusFragment();
            Bundle argReview = new Bundle();
            argReview.putString("isReviewForm", reviewForm);
            fragmentReview.setArguments(argReview);
            navigateTo(fragmentReview, true);
        }

        System.out.println("NavigationActivity.getIntent " + getIntent().getDataString());
    }

    ////////////////////////////////////// Menu /////////////////////////////////////////////////

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings action is consumed with no effect.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        apiClient.init();
        registrationId = apiClient.getString("registerID");
        // Runs on every resume, including after returning from login, so the server gets the
        // current token and registration id each time.
        sendTokenDetails();
        apiClient.setBoolean("home", true);
        isLoggedIn = apiClient.getBoolean("isLogging");
        apiClient.save();
        // The logout item is visible only while the stored login flag is true.
        if (isLoggedIn) {
            binding.navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
        } else {
            binding.navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
        }
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(notificationReceiver, new IntentFilter("Notify"));
    }
}
