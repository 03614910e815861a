package ads;

import config.AdConfig;

/** The app's ad configuration (the same placeholder unit ids the ad managers load). */
public final class AdConfigHolder {
    public static final AdConfig config = new AdConfig("YOUR_INTERSTITIAL_AD_UNIT_ID");

    private AdConfigHolder() {
    }
}
