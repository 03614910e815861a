/*
 * Sets the sleep timer through the player page's time-picker sheet and watches the countdown view
 * and the player as test time passes. The sheet helper finds the page's sheets, which live in the
 * PlayerFragment's child fragment manager. In the first run a 3-second timer ends and playback is
 * expected to pause. In the second, playback is resumed and a 2-second timer is started and then
 * ended from the running sheet before it fires.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import app.lyrics.PlayerFragment;

import com.oblator.mp3musicplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** The sleep timer counts down on the player page and pauses playback at zero; stopped, it doesn't. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class SleepTimerTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The open sheet of the player page with the given tag. */
    static Dialog sheet(PlayerActivity screen, String tag) throws InterruptedException {
        // The short tick lets the sheet that was just clicked open be committed and shown before
        // it is looked up.
        tick(100);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayerFragment) {
                // A tag with no open sheet yields null here and then fails on getDialog.
                return ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
            }
        }
        // This is reached only when the activity holds no PlayerFragment.
        throw new AssertionError("no player page");
    }

    @Test
    public void theTimerPausesPlaybackAtZeroUnlessStopped() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "Song", "Song", 60);
        Player player = screen.stateHolder.player;
        View clock = screen.findViewById(R.id.clock);
        TextView countdown = screen.findViewById(R.id.tv_count_millis);

        // 0 h 0 min 3 s on the wheels, then start.
        clock.performClick();
        // Tapping the clock with no timer running opens the picker sheet.
        Dialog picker = sheet(screen, "show stop time");
        assertEquals(screen.getString(R.string.player_sleep_timer), ((TextView) picker.findViewById(R.id.tv_lyrics_more)).getText().toString());
        ((NumberPicker) picker.findViewById(R.id.dialog_timepick_minute)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.dialog_timepick_second)).setValue(3);
        picker.findViewById(R.id.btn_start).performClick();
        tick(1200);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // After 1.2 s of a 3 s timer about 1.8 s is left, so the label may read 00:01 or 00:02
        // depending on how it rounds.
        assertTrue(countdown.getText().toString().matches("00:0[12]"));
        assertTrue(player.isPlaying());

        tick(2500);
        // 3.7 s have now passed in all, beyond the 3 s mark.
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, countdown.getVisibility());

        // A timer stopped from the running sheet leaves playback alone.
        screen.findViewById(R.id.play_pause).performClick();
        // The timer paused playback, so the play button above resumed it before this second timer
        // is set.
        clock.performClick();
        picker = sheet(screen, "show stop time");
        ((NumberPicker) picker.findViewById(R.id.dialog_timepick_minute)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.dialog_timepick_second)).setValue(2);
        picker.findViewById(R.id.btn_start).performClick();
        tick(500);
        // With a timer running, the clock opens a different sheet, tagged "show running time".
        clock.performClick();
        sheet(screen, "show running time").findViewById(R.id.btn_end).performClick();
        // 3 s is well past the 2 s the stopped timer had, so a player still playing shows that it
        // never fired.
        tick(3000);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, countdown.getVisibility());
    }
}
