package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (the crash reporting service, not served here): it keeps the user's
 * identifiers that the app sets; no report is sent anywhere.
 */
public class Crashlytics extends Kit {

    static String userIdentifier, userName;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        userName = name;
    }
}
