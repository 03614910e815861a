// Stand-in for com.google.android.gms.ads.LoadAdError (an AdError reported by a failed load).
package n8;

public final class l_2 extends a_2 {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure the stand-in reports when it is set not to fill (adsupport.AdStandIn.fill false). */
    public static l_2 noFill() {
        return new l_2(adsupport.AdStandIn.errorCode, "No fill.", "com.google.android.gms.ads");
    }
}
