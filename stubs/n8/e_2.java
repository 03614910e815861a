// Stand-in for com.google.android.gms.ads.AdLoader: a(request) = loadAd. Never serves a real ad:
// answers a placeholder native ad or a no-fill error, as adsupport.AdStandIn.fill says.
package n8;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.hp;

import adsupport.AdStandIn;

public final class e_2 {
    public final d_2 builder;

    e_2(d_2 builder) {
        this.builder = builder;
    }

    public void a(g_2 request) {
        AdStandIn.requests++;
        final boolean fill = AdStandIn.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (builder.nativeAdLoadedListener != null) builder.nativeAdLoadedListener.a(new hp());
                    if (builder.adListener != null) builder.adListener.d();
                } else if (builder.adListener != null) {
                    builder.adListener.b(l_2.noFill());
                }
            }
        });
    }
}
