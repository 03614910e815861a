// Stand-in for the Mobile Ads SDK's internal logger: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class eu {
    private static final String TAG = "Ads";

    private eu() {
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
