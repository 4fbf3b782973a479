/*
 * Builds the home screen of cards that lead to the other sections. onAttach takes the hosting
 * NavigationActivity, and onCreate reads the login flag plus an optional FCM token and device id
 * from the arguments. onActivityCreated wires the click listeners, sizes the cards from the screen
 * and fetches a Firebase push token. A renewal-form click opens RenewalStatusFragment or a
 * maintenance message, or, when the user is not logged in, starts LoginActivity for result 1001.
 * onActivityResult then repeats the same routing after a successful login.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;

import app.databinding.HomeMenuBinding;

import ut.com.mcim.R;
import ut.com.mcim.activities.ComingSoonActivity;
import ut.com.mcim.activities.LoginActivity;
import ut.com.mcim.activities.NavigationActivity;
import ut.com.mcim.utils.DeviceUtils;
import androidx.databinding.DataBindingUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class DashboardFragment extends Fragment implements View.OnClickListener {

    HomeMenuBinding binding;
    /**
     * fcmToken starts null unless the arguments or the Firebase callback set it, and whatever it
     * holds is forwarded to LoginActivity.
     */
    private String fcmToken, deviceId;
    private boolean isLoggedIn = false;
    private NavigationActivity activity;

    public DashboardFragment() {
    }

    /**
     * activity is overwritten in onAttach anyway, so this constructor and the no-argument one lead
     * to the same state.
     */
    public DashboardFragment(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on activity having been set in onAttach, which runs before onResume.
        this.activity.setToolbarTitle("Home");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (HomeMenuBinding) DataBindingUtil.inflate(inflater, R.layout.dashboard_new, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These reads run for every result; only request 1001 with RESULT_OK uses them.
        String isMaintenance = this.activity.preferences.getString("isMaintainance");
        String msg = this.activity.preferences.getString("MaintainanceMsg");
        String verificationDoneMsg = this.activity.preferences.getString("verificationDoneMsg");
        String renewalStatus = this.activity.preferences.getString("");

        // Matches the startActivityForResult call for the renewal form in onClick: maintenance
        // takes priority, then status "7" shows the verification message, and otherwise the
        // renewal status screen opens.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            if (isMaintenance.equals("1")) {
                startActivity(new Intent(getContext(), ComingSoonActivity.class).putExtra("MaintanenceMsg", msg));
            } else if (renewalStatus.equals("7")) {
                startActivity(new Intent(getContext(), ComingSoonActivity.class).putExtra("MaintanenceMsg", verificationDoneMsg));
            } else {
                this.activity.navigateTo(new RenewalStatusFragment(), true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is hosted by any other activity; onCreate and the later
        // callbacks depend on this field.
        this.activity = (NavigationActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These six cards share onClick, which dispatches on the view id; cardCircular and cardRti
        // get their own listeners further down.
        this.binding.cardRenewalForm.setOnClickListener(this);
        this.binding.cardAboutUs.setOnClickListener(this);
        this.binding.cardFaq.setOnClickListener(this);
        this.binding.cardNewAnnounce.setOnClickListener(this);
        this.binding.cardC5.setOnClickListener(this);
        this.binding.cardC6.setOnClickListener(this);
        this.activity.preferences.edit();
        // Sets the back-press mode to Exit, whereas the section fragments store True.
        this.activity.preferences.putString("back", "Exit");
        this.activity.preferences.commit();
        this.binding.cardRenewalForm.getLayoutParams();
        // Screen size is taken from the activity's displayMetrics, which must already be filled
        // when this runs.
        int w = this.activity.displayMetrics.widthPixels;
        int h = this.activity.displayMetrics.heightPixels;
        System.out.println("DashboardFragment.onActivityCreated = w=" + w + " h=" + h);
        // Cards are sized from the screen, their icons from the first card
        int cardhight = (int) (((double) h) * 0.18d);
        this.binding.lytAboutMcim.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytAboutMcim.getLayoutParams().height = cardhight;
        this.binding.lytAboutMcim.getLayoutParams();

        // Icon sizes for every card are taken from the About card, so the wider renewal card
        // (1080*0.38 = 410 in the example) still gets a 211-pixel icon; resizing the About card
        // changes all the icons.
        int cardWidth = this.binding.lytAboutMcim.getLayoutParams().width;
        int cardHeight = this.binding.lytAboutMcim.getLayoutParams().height;

        this.binding.imgAboutMcim.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgAboutMcim.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytRenewalForm.getLayoutParams().width = (int) (((double) w) * 0.38d);
        this.binding.lytRenewalForm.getLayoutParams().height = cardhight;

        this.binding.imgRenewalForm.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgRenewalForm.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytNews.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytNews.getLayoutParams().height = cardhight;

        this.binding.imgNews.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgNews.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytGallery.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytGallery.getLayoutParams().height = cardhight;

        this.binding.imgGallery.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgGallery.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytFaq.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytFaq.getLayoutParams().height = cardhight;

        this.binding.imgFaq.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgFaq.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytSupport.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytSupport.getLayoutParams().height = cardhight;

        this.binding.imgSupport.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgSupport.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.binding.lytRti.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytRti.getLayoutParams().height = cardhight;

        this.binding.imgRti.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgRti.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);
        this.binding.lytCircular.getLayoutParams().width = (int) (((double) w) * 0.28d);
        this.binding.lytCircular.getLayoutParams().height = cardhight;

        this.binding.imgCircular.getLayoutParams().width = (int) (((double) cardWidth) * 0.7d);
        this.binding.imgCircular.getLayoutParams().height = (int) (((double) cardHeight) * 0.7d);

        this.deviceId = DeviceUtils.getDeviceId(getContext());
        // The token arrives asynchronously, so a login started from onClick before then forwards
        // whatever fcmToken held already; on arrival it is also saved under tokenID in the
        // activity's preferences.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                fcmToken = instanceIdResult.getToken();
                Log.e("newToken", "push token received");
                activity.preferences.edit();
                activity.preferences.putString("tokenID", fcmToken);
                activity.preferences.commit();
            }
        });

        // These two cards bypass onClick and navigate directly.
        this.binding.cardCircular.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                activity.navigateTo(new CircularFragment(), true);
            }
        });

        this.binding.cardRti.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                activity.navigateTo(new DownloadFragment(), true);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this.activity is already set here because onAttach runs before onCreate.
        setHasOptionsMenu(true);
        this.activity.preferences.edit();
        // isLoggedIn is read again on each renewal-form click, so the stored value at click time
        // decides the route.
        this.isLoggedIn = this.activity.preferences.getBoolean("isLogging");
        this.activity.preferences.putString("back", "Exit");
        this.activity.preferences.commit();
        Bundle bundle = getArguments();

        // Arguments are optional; without them the device id stays null until onActivityCreated
        // sets it, and the token until the Firebase callback does.
        if (bundle != null) {
            this.fcmToken = bundle.getString("FCM_TOKEN");
            this.deviceId = bundle.getString("DEVICE_ID");
        }

        String id = DeviceUtils.getDeviceId(getContext());
        System.out.println("DashboardFragment.id  = " + id);
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.cardAboutUs:
                this.activity.navigateTo(new AboutMcimFragment(), true);
                break;
            case R.id.cardNewAnnounce:
                this.activity.navigateTo(new NewsFragment(), true);
                break;
            case R.id.cardFAQ:
                this.activity.navigateTo(new FaqFragment(), true);
                break;
            case R.id.cardRenewalForm:
                // Re-reads the login and maintenance state at click time, so changes made since
                // onCreate, such as a completed login, are seen.
                this.activity.preferences.edit();
                this.isLoggedIn = this.activity.preferences.getBoolean("isLogging");
                String isMaintenance = this.activity.preferences.getString("isMaintainance");
                String msg = this.activity.preferences.getString("MaintainanceMsg");
                String renewalStatus = this.activity.preferences.getString("");
                String verificationDoneMsg = this.activity.preferences.getString("verificationDoneMsg");
                this.activity.preferences.commit();
                // Logged-in users are routed the same way as in onActivityResult; others go to
                // LoginActivity with request code 1001, whose RESULT_OK brings them back to that
                // routing.
                if (this.isLoggedIn) {
                    if (isMaintenance.equals("1")) {
                        startActivity(new Intent(getContext(), ComingSoonActivity.class).putExtra("MaintanenceMsg", msg));
                    } else if (renewalStatus.equals("7")) {
                        startActivity(new Intent(getContext(), ComingSoonActivity.class).putExtra("MaintanenceMsg", verificationDoneMsg));
                    } else {
                        this.activity.navigateTo(new RenewalStatusFragment(), true);
                    }
                } else {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    intentLogin.putExtra("FCM_TOKEN", this.fcmToken);
                    intentLogin.putExtra("DEVICE_ID", this.deviceId);
                    startActivityForResult(intentLogin, 1001);
                }
                break;
            case R.id.c5:
                this.activity.navigateTo(new GalleryFragment(), true);
                break;
            case R.id.c6:
                this.activity.navigateTo(new SupportFragment(), true);
                break;

        }
    }
}
