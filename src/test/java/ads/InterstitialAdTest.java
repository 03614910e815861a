/*
 * Robolectric test that starts the app, lets time pass and taps the guide's Start. It checks that
 * the ad dialog holds back navigation until it is dismissed, and that the permission screen starts
 * afterwards.
 */
package ads;

import static ads.Ads.adShowing;
import static ads.Ads.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import adsupport.AdStandIn;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.PermissionActivity;
import com.oblator.mp3musicplayer.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A loaded interstitial shows on the guide's Start, which moves on once it is closed. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    @Test
    public void interstitialShowsBeforeTheGuideMovesOn() throws Exception {
        AdStandIn.fill = true;
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = AppStart.run(2, null);
        // Ads are shown at most every 45 s after a load.
        settle(92);
        // The 92 half-second steps above make 46 s, one second past the 45 s gap, so this tap may
        // show the ad. Index 1 of the started screens is the one holding Start.
        screens.get(1).findViewById(R.id.tv_start).performClick();
        settle(2);
        assertTrue(adShowing());
        // No activity has started yet: the guide waits for the ad to close.
        assertNull(shadowOf(app).peekNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        settle(2);
        // `getNextStartedActivity` consumes the intent, unlike the `peek` call above.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
