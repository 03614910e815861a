// Stand-in for com.facebook.appevents.AppEventsLogger: a(name) = logEvent(name); events are
// recorded in adsupport.AnalyticsRecorder instead of being sent. b = the Companion.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import adsupport.AnalyticsRecorder;

public final class l_2 {
    public static final g4.a_2 b = new g4.a_2();

    public final Context context;

    public l_2(Context context) {
        this.context = context;
    }

    /** logEvent(eventName). */
    public void a(String eventName) {
        AnalyticsRecorder.record("facebook", eventName, null);
    }

    /** logEvent(eventName, parameters). */
    public void a(String eventName, Bundle parameters) {
        AnalyticsRecorder.record("facebook", eventName, parameters);
    }
}
