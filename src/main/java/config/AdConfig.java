package config;

/** Ad unit ids of the full-screen ads the start-up screens load. */
public final class AdConfig {
    /** The interstitial shown when the splash hands over to MainActivity. */
    public final String splashInterstitialId;

    public AdConfig(String splashInterstitialId) {
        this.splashInterstitialId = splashInterstitialId;
    }
}
