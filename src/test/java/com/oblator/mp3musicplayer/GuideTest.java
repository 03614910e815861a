/*
 * Checks that tapping Start on the first-run guide opens the permission screen. It starts the app
 * through AppStart, clicks the guide's Start view, then idles the main looper in half-second steps
 * until Robolectric records a started activity.
 */
package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start guide's Start button leads to the permission screen while audio is not granted. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void startLeadsToThePermissionScreen() throws Exception {
        List<Activity> screens = AppStart.run(2, null);
        Activity guide = screens.get(1);
        assertEquals(StartGuideActivity.class, guide.getClass());

        guide.findViewById(R.id.tv_start).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // Up to 40 idles of 500 ms allow twenty seconds of simulated time for a delayed start, and
        // the loop stops as soon as one start is recorded.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
