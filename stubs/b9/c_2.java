// Stand-in for com.google.android.gms.ads.nativead.NativeAd: a body, b headline, c call to action,
// d media content. OnNativeAdLoadedListener.a(ad) receives a loaded ad.
package b9;

import com.google.android.gms.ads.MediaContent;

public abstract class c_2 {
    public interface OnNativeAdLoadedListener {
        void a(c_2 nativeAd);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract MediaContent d();

    // Frees the ad; the placeholder holds nothing to free.
    public void destroy() {
    }
}
