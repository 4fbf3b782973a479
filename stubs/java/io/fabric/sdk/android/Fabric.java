package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (the crash reporting service's SDK, not served here): it only keeps the kits
 * the app starts; nothing is sent anywhere.
 */
public class Fabric {

    private static Kit[] kits = new Kit[0];

    public static void with(Context context, Kit... started) {
        kits = started;
    }
}
