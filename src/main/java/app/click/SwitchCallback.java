/*
 * Ad load callback serving two owners by kind: kind 0 targets a SplashActivity and any other kind
 * an InterstitialAdManager. A failure clears the splash ready flag or sets the manager's
 * loadFailed flag. A loaded ad is stored and given a SwitchTask of the matching kind.
 */
package app.click;

import com.oblator.mp3musicplayer.SplashActivity;

import ads.InterstitialAdManager;
import n8.l_2;
import p8.a_2;

public final class SwitchCallback extends a_2 {

    public final int kind;
    public final Object target;

    public SwitchCallback(

            final int kind,
            final Object target) {

        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void l(final l_2 error) {
        switch (this.kind) {
            case 0: {
                ((SplashActivity) this.target).adReady = false;
                break;
            }
            // Every non-zero kind casts target to InterstitialAdManager, so the constructor
            // arguments must match.
            default: {
                ((InterstitialAdManager) this.target).loadFailed = true;
                break;
            }
        }
    }

    @Override
    public final void m(final Object ad) {
        switch (this.kind) {
            case 0: {
                handleLoadedAd((x8.a_2) ad);
                break;
            }
            default: {
                handleLoadedAd((x8.a_2) ad);
                break;
            }
        }
    }

    public final void handleLoadedAd(final x8.a_2 ad) {
        switch (this.kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.adLoader = ad;
                splashActivity.adReady = true;
                ad.b(new SwitchTask(0, splashActivity));
                break;
            }
            default: {
                // Stored in a static field, so the last loaded interstitial is shared by every
                // manager instance.
                InterstitialAdManager.interstitialAd = ad;
                ad.b(new SwitchTask(1, (InterstitialAdManager) this.target));
                break;
            }
        }
    }
}
