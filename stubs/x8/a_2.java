// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd: a(context, unitId, request,
// callback) = load (answers as adsupport.AdStandIn.fill says), b = setFullScreenContentCallback,
// c(activity) = show (a plain placeholder, never a real ad).
package x8;

import android.app.Activity;
import android.content.Context;

import adsupport.FullScreenPlaceholder;
import adsupport.Loads;
import g7.g_2;

public class a_2 {
    public final String adUnitId;
    public g_2 fullScreenContentCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, n8.g_2 request, p8.a_2 loadCallback) {
        Loads.answer(loadCallback, new a_2(adUnitId));
    }

    public void b(g_2 callback) {
        fullScreenContentCallback = callback;
    }

    public void c(Activity activity) {
        FullScreenPlaceholder.show(activity, fullScreenContentCallback);
    }
}
