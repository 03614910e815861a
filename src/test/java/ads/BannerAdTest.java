/*
 * Robolectric test that runs the app start with a stored false flag and checks the recorded
 * analytics events. It then builds the search screen, submits a query and checks what is placed in
 * the ad slot.
 */
package ads;

import static ads.Ads.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import adsupport.AdStandIn;
import adsupport.AnalyticsRecorder;

import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start and the first search log their events; the search places a banner in its slot. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void searchLogsItsEventAndPlacesTheBanner() throws Exception {
        // `commit` writes the flag synchronously, so it is stored before `AppStart.run` begins.
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        AppStart.run(2, null);
        assertTrue(AnalyticsRecorder.events().toString().contains("facebook:launch_after_72_hour"));

        // Set before the search screen is built, so the requests that screen makes see it.
        AdStandIn.fill = true;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("song", true);
        // Four half-second steps give two seconds of main-looper time for the banner to load and
        // be added.
        settle(4);
        ViewGroup slot = search.findViewById(R.id.ad_container);
        // Exactly one child, so the banner is placed once and not stacked.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof n8.i_2);
        assertTrue(AnalyticsRecorder.events().toString().contains("firebase:user_search"));
    }
}
