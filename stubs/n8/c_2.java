// Stand-in for com.google.android.gms.ads.AdListener: C onAdClicked, a onAdClosed,
// b onAdFailedToLoad, c onAdImpression, d onAdLoaded, f onAdOpened.
package n8;

public abstract class c_2 {
    public void C() {
    }

    public void a() {
    }

    public void b(l_2 error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void f() {
    }
}
