// Stand-in for com.google.android.gms.ads.FullScreenContentCallback: j onAdClicked,
// k onAdDismissedFullScreenContent, l onAdFailedToShowFullScreenContent, m onAdImpression,
// n onAdShowedFullScreenContent; a = the base onAdClicked bookkeeping (nothing to do here).
package g7;

import n8.a_2;

public abstract class g_2 {
    public void a() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l(a_2 error) {
    }

    public void m() {
    }

    public void n() {
    }
}
