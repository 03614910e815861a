package ads;

import static ads.Ads.adShowing;
import static ads.Ads.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adsupport.AdStandIn;

import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start fetches an app-open ad; back in the foreground, the loaded ad shows. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void appOpenAdShowsOnReturnOnceLoaded() throws Exception {
        AdStandIn.fill = true;
        // The rating prompt (asked on about one resume in twenty) is answered, so the only dialog is the ad.
        AppPrefs.prefs.edit().putBoolean("BASE_KEY13", true).commit();
        AppStart.bindPlayerService(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(2);
        assertFalse(adShowing());

        main.pause().stop();
        settle(4);
        main.start().resume();
        settle(2);
        assertTrue(adShowing());
        ShadowDialog.getLatestDialog().dismiss();
        settle(1);
        assertFalse(adShowing());
    }
}
