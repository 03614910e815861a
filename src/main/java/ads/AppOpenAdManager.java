/*
 * Tracks the current activity through activity callbacks and, on the ON_START lifecycle event,
 * either shows a held app open ad or requests a new one. fetchAd passes an AppOpenLoadCallback to
 * the loader, and that callback writes appOpenAd and loadTime back into this object for onStart to
 * read. An ad counts as fresh for four hours after loadTime. onStart does nothing while
 * currentActivity is null, and application must be set before fetchAd runs.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.tc_2;

import java.util.Date;

import app.click.SwitchTask;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenLoadCallback loadCallback;
    public boolean isShowingAd;
    public tc_2 appOpenAd;
    public long loadTime;
    public Application application;
    public Activity currentActivity;

    public final void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (appOpenAd != null && (new java.util.Date()).getTime() - loadTime < 1000 * 60 * 60 * 4) {
            return;
        }

        Log.d("AppOpenManager", "fetchAd");
        loadCallback = new AppOpenLoadCallback(this);
        n8.f_2 nativeAdOptions = new n8.f_2();
        n8.g_2 nativeAdListener = new n8.g_2(nativeAdOptions);
        AppOpenLoadCallback loadCallback = this.loadCallback;
        Intrinsics.checkNotNull(loadCallback);
        // The result arrives later through the callback's m, which stores the ad and its load
        // time. A failure only logs, so appOpenAd keeps any earlier ad.
        tc_2.a(application,
                "YOUR_APP_OPEN_AD_UNIT_ID", nativeAdListener, loadCallback
        );
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, so onStart does nothing until another activity
        // starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on both resume and start, so the ad is shown over the activity that most recently
        // came forward.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {

        if (currentActivity != null) {
            String className = currentActivity.getLocalClassName().toString();
            // Returns before any show or fetch when the class name contains
            // "SplashActivity".
            if (StringsKt.contains(className, "SplashActivity", false)) return;
            // This uses the same window as fetchAd. A stale held ad falls to the else branch, and
            // fetchAd's own check then fails too, so a fresh load starts.
            if (!isShowingAd && appOpenAd != null && (new Date()).getTime() - loadTime < 1000 * 60 * 60 * 4) {
                Log.d("AppOpenManager", "Will show ad.");
                SwitchTask fullScreenContentCallback = new SwitchTask(2, this);
                // The callback is set before the show call so that it is in place when the ad
                // appears.
                if (appOpenAd != null) appOpenAd.b.i = fullScreenContentCallback;
                if (appOpenAd != null) {
                    Activity activity = currentActivity;
                    Intrinsics.checkNotNull(activity);
                    appOpenAd.b(activity);
                }
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                fetchAd();
            }
        }
    }
}
