/*
 * Drives the now-playing screen's buttons and seek bar against the service's Media3 player, and
 * after each step checks that the player, CurrentSongHolder and the title view agree. Playing.play
 * starts the app with three silent songs, taps A and returns the player screen. Each click is
 * followed by tick so that the player thread and the main looper catch up before anything is
 * asserted. The steps build on each other: the seek and resume checks depend on the pause made
 * before them.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.oblator.mp3musicplayer.R;

import helpers.CurrentSongHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** The now-playing page's buttons act on the queue that the service plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class PlayerControlsTest {
    /**
     * Its root is the storage that Playing.play writes the Music folder of WAV files into.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void nextPreviousPauseSeekShuffleAndRepeatActOnTheQueue() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "A", "A", 60, "B", 61, "C", 62);
        Player player = screen.stateHolder.player;
        TextView title = screen.findViewById(R.id.tv_song_name);
        // Where A sits in the queue depends on the library's order, so its index is read rather
        // than assumed.
        int first = player.getCurrentMediaItemIndex();
        assertTrue(player.isPlaying());

        screen.findViewById(R.id.next).performClick();
        tick(300);
        // Next wraps round the three-song queue: with A at index 2, the expected index is (2 + 1)
        // % 3 = 0.
        int second = (first + 1) % 3;
        assertEquals(second, player.getCurrentMediaItemIndex());
        assertEquals(second, CurrentSongHolder.currentIndex);
        // The title view must match both the holder's current song and the player's metadata, so
        // the screen and the service agree.
        assertEquals(CurrentSongHolder.currentSong().getDisplayName(), title.getText().toString());
        assertEquals(title.getText().toString(), player.getMediaMetadata().title.toString());

        // Dragging the seek bar to the start and letting go, then previous: back to the first song.
        SeekBar seekBar = screen.findViewById(R.id.play_seekbar);
        // setProgress alone only moves the bar, so the test takes the bar's listener from its
        // shadow and calls onStopTrackingTouch itself, as a lifted finger would.
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(seekBar).getOnSeekBarChangeListener();
        seekBar.setProgress(0);
        seeking.onStopTrackingTouch(seekBar);
        // The previous press is made from the second song with the position back at 0, so it lands
        // on the first song.
        screen.findViewById(R.id.previous).performClick();
        tick(300);
        assertEquals(first, player.getCurrentMediaItemIndex());
        assertEquals("A", title.getText().toString());

        screen.findViewById(R.id.play_pause).performClick();
        tick(300);
        assertFalse(player.isPlaying());
        // Seeking while paused leaves the position still, so it can be asserted as exactly 30 000;
        // the bar's progress is in milliseconds.
        seekBar.setProgress(30_000);
        seeking.onStopTrackingTouch(seekBar);
        tick(1000);
        assertEquals(30_000, player.getCurrentPosition());

        screen.findViewById(R.id.play_pause).performClick();
        tick(500);
        assertTrue(player.isPlaying());
        // Half a second of playing after the seek should put the position a little past 30 000 ms;
        // the 31 500 ceiling leaves room for timing slack.
        assertTrue(player.getCurrentPosition() > 30_000 && player.getCurrentPosition() < 31_500);

        // shuffle_click is the tap target, and the shuffle icon's enabled state shows the mode.
        screen.findViewById(R.id.shuffle_click).performClick();
        tick(100);
        assertTrue(player.getShuffleModeEnabled());
        assertTrue(screen.findViewById(R.id.shuffle).isEnabled());

        // The service plays the queue round (repeat all); the button switches to repeat one.
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        screen.findViewById(R.id.repeat).performClick();
        tick(100);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
    }
}
