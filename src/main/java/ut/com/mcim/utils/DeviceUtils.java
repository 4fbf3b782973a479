package ut.com.mcim.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device details that the app sends to the portal.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
