/*
 * Checks the main screen's navigation: bottom navigation items move the ViewPager2 to pages 0, 1
 * and 2, and the toolbar's search, settings and video menu items start their activities. Both
 * tests first set BASE_KEY11 to false so that the splash routes to MainActivity rather than the
 * guide, as StartTest shows, and then take the second screen AppStart returns.
 */
package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import app.media3.AppPrefs;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bottom navigation switches the main screen's pages. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Test
    public void bottomNavigationSwitchesPages() throws Exception {
        // As in StartTest.prefs, the application is fetched before AppPrefs.prefs is touched.
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        List<Activity> screens = AppStart.run(2, null);
        Activity main = screens.get(1);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        ViewPager2 pager = main.findViewById(R.id.main_viewpager);

        navigation.setSelectedItemId(R.id.library);
        // The main looper is idled so any work posted by the selection runs before the pager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        navigation.setSelectedItemId(R.id.playlist);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        navigation.setSelectedItemId(R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    /** The toolbar's search, settings and video items open their screens. */
    @Test
    public void toolbarItemsOpenTheirScreens() throws Exception {
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        Activity main = AppStart.run(2, null).get(1);
        MaterialToolbar toolbar = main.findViewById(R.id.main_toolbar);
        int[] items = {R.id.search, R.id.setting, R.id.video};
        String[] screens = {"com.oblator.mp3musicplayer.search.SearchActivity",
                "com.oblator.mp3musicplayer.setting.SettingActivity", "com.oblator.mp3musicplayer.video.VideoActivity"};
        // items and screens are parallel arrays: the menu id at index i must start the activity
        // class named at index i.
        for (int i = 0; i < items.length; i++) {
            toolbar.getMenu().performIdentifierAction(items[i], 0);
            // Each start is read right after its click, so each assertion sees only the start that
            // this click caused.
            Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getClassName());
        }
    }
}
