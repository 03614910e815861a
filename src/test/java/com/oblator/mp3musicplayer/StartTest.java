package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01/J02: the app starts through its Application class and shows the splash's own layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashComesUpThroughAppContext() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.instance);

        List<Activity> screens = AppStart.run(1, null);

        Activity splash = screens.get(0);
        assertEquals(SplashActivity.class, splash.getClass());
        assertNotNull(splash.findViewById(R.id.img_logo));
        assertNotNull(splash.findViewById(R.id.tv_sp_name));
    }
}
