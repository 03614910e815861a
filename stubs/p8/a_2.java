// Stand-in for com.google.android.gms.ads.AdLoadCallback (as used for app-open and interstitial
// loads): l = onAdFailedToLoad, m = onAdLoaded(ad). The int is the R8 merge kind, unused.
package p8;

import n8.l_2;

public abstract class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public void l(l_2 loadAdError) {
    }

    public void m(Object ad) {
    }
}
