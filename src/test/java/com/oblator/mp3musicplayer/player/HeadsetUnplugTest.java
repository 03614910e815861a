/*
 * Checks pause-on-unplug. headphones sends an ACTION_HEADSET_PLUG broadcast with state 1 for
 * plugged and 0 for unplugged, then runs 300 ms of clock. The test expects an unplug to pause the
 * playing song while switch_auto_pause is on, and not to pause it after that switch is turned off
 * in SettingActivity.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.widget.CompoundButton;

import androidx.media3.common.Player;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** Unplugging the headphones pauses playback while "Pause on disconnect" is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class HeadsetUnplugTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    static void headphones(boolean plugged) throws InterruptedException {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", plugged ? 1 : 0));
        // The 300 ms tick lets receivers and the player react before the caller checks playback.
        tick(300);
    }

    @Test
    public void unpluggingPausesOnlyWhileTheSettingIsOn() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "A", "A", 60);
        Player player = screen.stateHolder.player;

        // The setting is on from the start: plugging in changes nothing, unplugging pauses.
        headphones(true);
        assertTrue(player.isPlaying());
        headphones(false);
        assertFalse(player.isPlaying());

        // Switched off in the settings, unplugging lets the song play on.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton option = settings.findViewById(R.id.switch_auto_pause);
        assertTrue(option.isChecked());
        option.performClick();
        assertFalse(option.isChecked());
        // The first unplug paused playback, so it is resumed before the second unplug is tried.
        screen.findViewById(R.id.play_pause).performClick();
        tick(300);
        // A plug comes before the unplug, as in the first half, so only the setting differs
        // between the two halves.
        headphones(true);
        headphones(false);
        assertTrue(player.isPlaying());
    }
}
