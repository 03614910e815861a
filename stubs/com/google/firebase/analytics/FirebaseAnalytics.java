// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (not served): getInstance and
// logEvent; events are recorded in adsupport.AnalyticsRecorder instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import adsupport.AnalyticsRecorder;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        AnalyticsRecorder.record("firebase", name, params);
    }
}
