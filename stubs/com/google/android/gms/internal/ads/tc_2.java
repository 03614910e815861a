// Stand-in for the Mobile Ads SDK's AppOpenAd implementation: a(context, unitId, request,
// callback) = AppOpenAd.load (answers as adsupport.AdStandIn.fill says); b.i = the
// FullScreenContentCallback; b(activity) = show (a plain placeholder, never a real ad).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adsupport.FullScreenPlaceholder;
import adsupport.Loads;

public class tc_2 {
    /** The ad's content-callback holder. */
    public static final class Callbacks {
        public g7.g_2 i;
    }

    public final String adUnitId;
    public final Callbacks b = new Callbacks();

    public tc_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, n8.g_2 request, p8.a_2 loadCallback) {
        Loads.answer(loadCallback, new tc_2(adUnitId));
    }

    public void b(Activity activity) {
        FullScreenPlaceholder.show(activity, b.i);
    }
}
