/*
 * Keeps one shared manager in a static field and starts an interstitial load on first access. The
 * ad, the current activity and lastLoadTime are static and shared by all callers. getInstance must
 * run before loadAd or showAd, since both read currentActivity.
 */
package ads;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import app.click.StartGuideHolder;
import app.click.SwitchCallback;

public final class InterstitialAdManager  {
    public static InterstitialAdManager instance;
    public static x8.a_2 interstitialAd;
    public boolean loadFailed;
    public static long lastLoadTime = 0;
    public static Activity currentActivity;
    public static StartGuideHolder startGuideHolder;

    /**
     * The shared manager, now showing over activity. The first call creates it and starts loading
     * an ad.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
        // Updated on every call, not only the first, so a later show targets the latest activity.
        currentActivity = activity;
        if (instance == null) {
            instance = new InterstitialAdManager();
            instance.loadAd();
        }
        return instance;
    }

    public final void loadAd() {
        n8.f_2 nativeAdOptions = new n8.f_2();
        n8.g_2 nativeAdListener = new n8.g_2(nativeAdOptions);
        Activity activity = currentActivity;
        Intrinsics.checkNotNull(activity);
        x8.a_2.a(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", nativeAdListener, new SwitchCallback(1, this));
    }

    public final boolean showAd(boolean forceLoadAd) {
        // 45 * 1000 = 45,000 ms. For example, with lastLoadTime 10 s ago and forceLoadAd false,
        // this returns false without showing or reloading.
        if ((System.currentTimeMillis() - lastLoadTime) > (45 * 1000) || forceLoadAd) {
            if (interstitialAd != null) {
                if (interstitialAd != null) {
                    Activity activity = currentActivity;
                    Intrinsics.checkNotNull(activity);
                    interstitialAd.c(activity);
                }
                // True only when a held ad was asked to show.
                return true;
            } else if (loadFailed) {
                // The flag is cleared before reloading, so one failure leads to at most one retry
                // from here.
                loadFailed = false;
                loadAd();
            }
        }
        return false;
    }
}
