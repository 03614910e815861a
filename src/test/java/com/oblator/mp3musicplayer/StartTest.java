/*
 * Checks the app's launch routing. The Application is an AppContext whose instance field points at
 * it. With BASE_KEY11 removed, the splash sends a first run to StartGuideActivity and writes
 * BASE_KEY11 as false; with it already false, the splash goes straight to MainActivity and
 * finishes itself. prefs gives both tests the app's own preferences.
 */
package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import app.media3.AppPrefs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts through its Application class; the splash routes first and later runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The app's own preferences (opened once per process, as the app does). */
    static SharedPreferences prefs() {
        // Fetching the application makes sure it exists before AppPrefs.prefs is read.
        RuntimeEnvironment.getApplication();
        return AppPrefs.prefs;
    }

    @Test
    public void firstRunShowsTheSplashThenTheGuide() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.instance);

        prefs().edit().remove("BASE_KEY11").commit();
        List<Activity> screens = AppStart.run(2, null);

        Activity splash = screens.get(0);
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(splash.findViewById(R.id.img_logo));
        assertNotNull(splash.findViewById(R.id.tv_sp_name));
        assertEquals(StartGuideActivity.class, screens.get(1).getClass());
        // The default true means this check passes only if the key was actually written as false.
        assertFalse(prefs().getBoolean("BASE_KEY11", true));
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() throws Exception {
        prefs().edit().putBoolean("BASE_KEY11", false).commit();

        List<Activity> screens = AppStart.run(2, null);

        assertEquals(SplashActivity.class, screens.get(0).getClass());
        Activity main = screens.get(1);
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(main.findViewById(R.id.bottom_navigation));
        // The splash is finishing once it has routed to the main screen.
        assertTrue(screens.get(0).isFinishing());
    }
}
