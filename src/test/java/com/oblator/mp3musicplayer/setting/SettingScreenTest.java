/*
 * Walks the settings screen's navigation rows. Each click is followed by Settings.started, which
 * consumes the next started intent and checks its target class, so clicks and checks must stay
 * paired in order. The test ends by tapping the toolbar's back button and checking that the screen
 * finishes with RESULT_OK.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;
import com.oblator.mp3musicplayer.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, opened from the main toolbar's gear, opens the screens of its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = Settings.main();
        SettingActivity settings = Settings.open(main).get();
        settings.findViewById(R.id.setting_file_transfer).performClick();
        // started fails an assertEquals on a class mismatch, and throws a NullPointerException if
        // the click started nothing.
        Settings.started(settings, FtpActivity.class);
        settings.findViewById(R.id.setting_scanner_music).performClick();
        Settings.started(settings, ScanActivity.class);
        settings.findViewById(R.id.setting_scan_video).performClick();
        Settings.started(settings, ScanVideoActivity.class);
        settings.findViewById(R.id.setting_video_player).performClick();
        Settings.started(settings, VideoActivity.class);
        settings.findViewById(R.id.setting_language).performClick();
        Settings.started(settings, LanguageActivity.class);

        // The toolbar's back closes the screen with RESULT_OK for the main screen to re-check.
        Settings.back(settings.findViewById(R.id.setting_toolbar));
        assertEquals(true, settings.isFinishing());
        // Settings.open starts this screen for result from the main screen, which is why the
        // result code is checked.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
