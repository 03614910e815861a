// Stand-in for the Mobile Ads SDK's ad request round trip: answers a full-screen ad load on the
// main thread with the ad (when adsupport.AdStandIn.fill) or with a no-fill LoadAdError.
package adsupport;

import android.os.Handler;
import android.os.Looper;

public final class Loads {
    private Loads() {
    }

    public static void answer(final p8.a_2 callback, final Object ad) {
        AdStandIn.requests++;
        final boolean fill = AdStandIn.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (fill) {
                    callback.m(ad);
                } else {
                    callback.l(n8.l_2.noFill());
                }
            }
        });
    }
}
