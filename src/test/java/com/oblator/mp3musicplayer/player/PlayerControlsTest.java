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
import com.oblator.mp3musicplayer.bean.Song;

import events.PlaylistChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** J30: the now-playing page's buttons act on the queue that the service plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class PlayerControlsTest {
    @Test
    public void nextPreviousPauseSeekShuffleAndRepeatActOnTheQueue() throws Exception {
        android.app.Activity main = Playing.startApp();
        List<Song> songs = Playing.songs(3, 60);
        CurrentSongHolder.reset();
        CurrentSongHolder.queue.clear();
        CurrentSongHolder.queue.addAll(songs);
        CurrentSongHolder.setCurrentIndex(0);
        DispatcherProvider.getDefault().post(new PlaylistChangedEvent(true));
        PlayerActivity.companion.open(main);
        PlayerActivity screen = Playing.opened(PlayerActivity.class);
        tick(500);
        Player player = screen.stateHolder.player;
        TextView title = screen.findViewById(R.id.tv_song_name);
        assertTrue(player.isPlaying());
        assertEquals("Song 1", title.getText().toString());

        screen.findViewById(R.id.next).performClick();
        tick(300);
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals(1, CurrentSongHolder.currentIndex);
        assertEquals("Song 2", title.getText().toString());

        // Dragging the seek bar to the start and letting go, then previous: back to the first song.
        SeekBar seekBar = screen.findViewById(R.id.play_seekbar);
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(seekBar).getOnSeekBarChangeListener();
        seekBar.setProgress(0);
        seeking.onStopTrackingTouch(seekBar);
        screen.findViewById(R.id.previous).performClick();
        tick(300);
        assertEquals(0, player.getCurrentMediaItemIndex());
        assertEquals("Song 1", title.getText().toString());

        screen.findViewById(R.id.play_pause).performClick();
        tick(300);
        assertFalse(player.isPlaying());
        seekBar.setProgress(30_000);
        seeking.onStopTrackingTouch(seekBar);
        tick(1000);
        assertEquals(30_000, player.getCurrentPosition());

        screen.findViewById(R.id.play_pause).performClick();
        tick(300);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() > 30_000);

        screen.findViewById(R.id.shuffle_click).performClick();
        tick(100);
        assertTrue(player.getShuffleModeEnabled());
        assertTrue(screen.findViewById(R.id.shuffle).isEnabled());

        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        screen.findViewById(R.id.repeat).performClick();
        tick(100);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
    }
}
