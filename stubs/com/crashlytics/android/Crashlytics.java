// Stands in for Crashlytics (com.crashlytics.android.Crashlytics, the crash-reporting service): plain
// stand-in, no network; a logged exception goes to the device log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Logged exception", throwable);
    }
}
