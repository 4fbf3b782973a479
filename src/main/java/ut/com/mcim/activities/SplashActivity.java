/*
 * Shows a full-screen splash for three seconds, after clearing the stored "isLogging" flag and
 * calling DeviceUtils.getDeviceId. It then opens NavigationActivity from a background thread and
 * finishes itself.
 */
package ut.com.mcim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import ut.com.mcim.R;
import ut.com.mcim.utils.DeviceUtils;
import ut.com.mcim.utils.DialogUtils;

public class SplashActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setup(this);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PrefsHelper.open();
        PrefsHelper.remove("isLogging");
        PrefsHelper.close();

        DeviceUtils.getDeviceId(getApplicationContext());

        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // The finally block runs even if the sleep is interrupted. NavigationActivity
                    // starts only if this activity is not already finishing, for example after the
                    // user backs out, but finish is called in every case.
                    if (!isFinishing()) {
                        startActivity(new Intent(SplashActivity.this, NavigationActivity.class));
                    }
                    finish();
                }
            }
        };
        th.start();

    }
}
