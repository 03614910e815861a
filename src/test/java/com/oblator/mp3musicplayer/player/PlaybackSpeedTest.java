package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.Player;

import app.dialog.SpeedDialog;
import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** A speed picked in the player's more sheet is kept, shown and played at. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class PlaybackSpeedTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void aPickedSpeedIsKeptShownAndPlayedAt() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "Song", "Song", 60);
        Player player = screen.stateHolder.player;

        screen.findViewById(R.id.player_more).performClick();
        tick(100);
        DialogFragment more = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("player more");
        more.getDialog().findViewById(R.id.play_speed).performClick();
        tick(100);
        DialogFragment speed = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("play speed");
        // The bar spans the sheet's marks: its left end is 0.5X.
        ((SeekBar) speed.getDialog().findViewById(R.id.seekbar)).setProgress(0);
        assertEquals(0.5f, ((SpeedDialog) speed).speed, 0f);
        speed.getDialog().findViewById(R.id.tv_1_5).performClick();
        tick(300);

        assertEquals(1.5f, AppPrefs.prefs.getFloat("BASE_KEY20", 1f), 0f);
        assertEquals("1.5X", ((TextView) screen.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        // Once the new speed has reached the output, two seconds on the clock play three of the song.
        tick(1000);
        long before = player.getCurrentPosition();
        tick(2000);
        assertEquals(3000, player.getCurrentPosition() - before, 500);
    }
}
