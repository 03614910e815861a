/*
 * Checks playing Evening from a library of Morning, Evening and Night. The player must be ready
 * and playing with three items, and Evening must show as the title in the player, in
 * CurrentSongHolder and on screen. The player's index must match CurrentSongHolder.currentIndex.
 * The test then moves the clock two seconds and checks that the position advanced.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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

/** A song tapped in the library plays through the player service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class PlaySongTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void aTappedSongPlaysThroughTheService() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "Evening", "Morning", 40, "Evening", 45, "Night", 50);

        Player player = screen.stateHolder.player;
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        // All three songs of the library are queued, not just the tapped one.
        assertEquals(3, player.getMediaItemCount());
        assertEquals("Evening", player.getMediaMetadata().title.toString());
        assertEquals("Evening", CurrentSongHolder.currentSong().getDisplayName());
        assertEquals(CurrentSongHolder.currentIndex, player.getCurrentMediaItemIndex());
        assertEquals("Evening", ((TextView) screen.findViewById(R.id.tv_song_name)).getText().toString());

        // The song plays on as the clock moves: two seconds later it is two seconds further.
        long before = player.getCurrentPosition();
        tick(2000);
        long after = player.getCurrentPosition();
        // The position must advance by 2000 ms, within a 300 ms tolerance either way.
        assertEquals(2000, after - before, 300);
        assertEquals("Evening", player.getMediaMetadata().title.toString());
        // The page's time follows the playing song.
        assertNotEquals("00:00", ((TextView) screen.findViewById(R.id.tv_play_time)).getText().toString());
    }
}
