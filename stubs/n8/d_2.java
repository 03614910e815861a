// Stand-in for com.google.android.gms.ads.AdLoader.Builder: b(listener) = forNativeAd,
// field b = the loader-builder service (j2 = setNativeAdOptions), c(listener) = withAdListener,
// a() = build.
package n8;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.mi;

public final class d_2 {
    /** The SDK's loader-builder service: keeps the native ad options. */
    public static final class Service {
        public mi nativeAdOptions;

        public void j2(mi options) throws RemoteException {
            nativeAdOptions = options;
        }
    }

    public final Context context;
    public final String adUnitId;
    public final Service b = new Service();
    public b9.c_2.OnNativeAdLoadedListener nativeAdLoadedListener;
    public c_2 adListener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public d_2 b(b9.c_2.OnNativeAdLoadedListener listener) {
        nativeAdLoadedListener = listener;
        return this;
    }

    public d_2 c(c_2 listener) {
        adListener = listener;
        return this;
    }

    public e_2 a() {
        return new e_2(this);
    }
}
