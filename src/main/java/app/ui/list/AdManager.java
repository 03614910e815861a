package app.ui.list;

import android.app.Activity;

import ads.AdConfigHolder;
import ads.InterstitialAdManager;

import app.click.SwitchCallback;

import com.oblator.mp3musicplayer.SplashActivity;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

/**
 * Static helpers R8 merged into one class, plus its instances used as screen "companions" (kind 11
 * PlaylistManageActivity). init starts the full-screen ad a start-up screen may show: the splash
 * loads its own interstitial (SwitchCallback kind 0 reports to it), other screens the shared one.
 */
public final class AdManager {
    public final int kind;

    public AdManager(int kind, int unused) {
        this.kind = kind;
    }

    public static void init(Activity activity) {
        if (activity instanceof SplashActivity) {
            x8.a_2.a(activity, AdConfigHolder.config.splashInterstitialId, new n8.g_2(new n8.f_2()),
                    new SwitchCallback(0, activity));
        } else {
            InterstitialAdManager.getInstance(activity);
        }
    }

    /** The shared interstitial manager, now showing over activity. */
    public static InterstitialAdManager getInterstitial(Activity activity) {
        return InterstitialAdManager.getInstance(activity);
    }

    /** Opens song selection for playlist (type as SelectSongsActivity reads it). */
    public static void launch(Activity activity, Playlist playlist, int type) {
        SelectSongsActivity.start(activity, playlist, type);
    }
}
