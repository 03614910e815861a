package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appNameResolves() {
        assertEquals("MP3 Music Player", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
