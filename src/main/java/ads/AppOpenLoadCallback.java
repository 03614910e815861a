package ads;

import android.util.Log;

import com.google.android.gms.internal.ads.tc_2;

import java.util.Date;

import n8.l_2;

public final class AppOpenLoadCallback extends p8.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        super(2);
        this.manager = manager;
    }

    @Override
    public void l(l_2 loadAdError) {
        // A failure only logs, and appOpenAd keeps its prior value, so the manager's next onStart
        // fetches again.
        Log.d("AppOpenManager", "onAdFailedToLoad ： " + loadAdError);
        // Code to be executed when an ad request fails.
    }

    @Override
    public void m(Object appOpenAd) {
        // Assumes the loaded object is a tc_2. Any other type throws ClassCastException.
        tc_2 ad = (tc_2)appOpenAd;
        Log.d("AppOpenManager", "onAdLoaded");
        // Called when an app open ad has loaded.
        manager.loadTime = (new Date()).getTime();
        manager.appOpenAd = ad;
    }
}
