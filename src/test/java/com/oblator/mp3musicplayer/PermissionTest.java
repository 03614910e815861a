/*
 * Checks the permission screen: Start is disabled at first. After Robolectric grants every
 * permission in Permissions.requiredPermissions and Allow is clicked, the test waits for Start to
 * become enabled and expects it to launch MainActivity. The player service is bound up front with
 * AppStart.bindPlayerService.
 */
package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.media3.Permissions;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Allow runs the permission chain; once granted and loaded, Start opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    @Test
    public void allowThenStartOpensMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.bindPlayerService(app);
        Activity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        View start = screen.findViewById(R.id.tv_start);
        assertFalse(start.isEnabled());

        // Permissions are granted before Allow is clicked, so the request chain finds them already
        // given.
        shadowOf(app).grantPermissions(Permissions.requiredPermissions.toArray(new String[0]));
        screen.findViewById(R.id.tv_allow).performClick();
        // At most 60 passes, each of 500 ms looper time plus 100 ms of real sleep.
        for (int i = 0; i < 60 && !start.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        assertTrue(start.isEnabled());

        start.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
