/*
 * Robolectric test that binds the player service and builds the permission screen. After two
 * seconds of looper time, it looks for the native ad's title and call-to-action views inside the
 * ad container.
 */
package ads;

import static ads.Ads.settle;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import adsupport.AdStandIn;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.PermissionActivity;
import com.oblator.mp3musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission screen's native ad is bound into its container. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void nativeAdFillsThePermissionScreen() throws Exception {
        AdStandIn.fill = true;
        AppStart.bindPlayerService(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        settle(4);
        // The views are searched from the slot, not the whole screen, which proves they were bound
        // inside the container.
        ViewGroup slot = screen.findViewById(R.id.ad_container);
        assertNotNull(slot.findViewById(R.id.native_title));
        assertNotNull(slot.findViewById(R.id.native_cta));
    }
}
