// Stand-in for the Google Mobile Ads service side: the setting every ad stand-in reads to answer
// a load request. No real ad is ever requested or served.
package adsupport;

public final class AdStandIn {
    /** When true a load request answers "loaded" (a placeholder); when false it fails with no fill. */
    public static volatile boolean fill = false;
    /** Error code reported when fill is false (3 = ERROR_CODE_NO_FILL). */
    public static volatile int errorCode = 3;
    /** Number of load requests made so far (any ad format). */
    public static volatile int requests = 0;
    /** Number of full-screen ads shown so far. */
    public static volatile int shown = 0;
    /** True once the Mobile Ads initialization has run. */
    public static volatile boolean initialized = false;

    private AdStandIn() {
    }
}
