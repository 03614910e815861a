/*
 * Callback whose code depends on kind and a target: kind 0 works on a SplashActivity, kind 1 on an
 * InterstitialAdManager, and any other kind on an AppOpenAdManager. For kind 0, both k and l open
 * the main screen. For the managers, k loads the next ad and resets state. n stores lastLoadTime
 * for kind 1 or marks the app-open ad as showing.
 */
package app.click;

import android.util.Log;

import com.oblator.mp3musicplayer.SplashActivity;

import ads.AppOpenAdManager;
import ads.InterstitialAdManager;

import g7.g_2;
import n8.a_2;

public final class SwitchTask extends g_2 {

    public final int kind;
    public final Object target;

    public SwitchTask(

            final int kind,
            final Object target) {

        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void j() {
        // Only kinds 0 and 1 call a(); other kinds do nothing here.
        switch (this.kind) {
            case 0:
                a();
                break;
            case 1:
                a();
                break;
        }
    }

    @Override
    public final void k() {
        switch (this.kind) {
            case 0: {
                SplashActivity.openMainActivity((SplashActivity) this.target);
                break;
            }
            case 1: {
                InterstitialAdManager manager = (InterstitialAdManager) this.target;
                // The next interstitial load starts before the start guide, if one is registered
                // in the static holder, gets onAdClosed.
                manager.loadAd();
                StartGuideHolder holder = InterstitialAdManager.startGuideHolder;
                if (holder != null) {
                    holder.activity.onAdClosed();
                }
                Log.e("AdmobInterstitial", " close Interstitial ");
                break;
            }
            default: {
                AppOpenAdManager manager = (AppOpenAdManager) this.target;
                // The reference and the showing flag are cleared before fetchAd, so the manager
                // holds no old ad while fetching a new one.
                manager.appOpenAd = null;
                manager.isShowingAd = false;
                manager.fetchAd();
                break;
            }
        }
    }

    @Override
    public final void l(final a_2 error) {
        switch (this.kind) {
            case 0: {
                SplashActivity.openMainActivity((SplashActivity) this.target);
                break;
            }
        }
    }

    @Override
    public final void m() {
    }

    @Override
    public final void n() {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                InterstitialAdManager.lastLoadTime = System.currentTimeMillis();
                break;
            }
            default: {
                ((AppOpenAdManager) this.target).isShowingAd = true;
                break;
            }
        }
    }
}
