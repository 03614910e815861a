package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Player;

import com.oblator.mp3musicplayer.bean.Song;

import events.QueueChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/**
 * When the queue is edited around the playing song, the service's player takes the new
 * order without cutting that song off, wherever the song was and wherever it goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class QueueEditsTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void thePlayerFollowsEditsAroundThePlayingSong() throws Exception {
        PlayerActivity screen = Playing.play(device.getRoot(), "A", "A", 60, "B", 61, "C", 62, "D", 63);
        Player player = screen.stateHolder.player;
        Map<String, Song> songs = new HashMap<>();
        for (Song song : CurrentSongHolder.queue) {
            songs.put(song.getDisplayName(), song);
        }
        // Each new queue moves A, the playing song: first to first, first to last, last to first,
        // first to middle, middle to last, last to middle, middle to first.
        String[] queues = {"A D C", "B C A", "A B C D", "B A C", "D C A", "C A B D", "A D"};
        for (String names : queues) {
            long position = player.getCurrentPosition();
            List<Song> queue = new ArrayList<>();
            for (String name : names.split(" ")) {
                queue.add(songs.get(name));
            }
            // As the app's queue edits do: keep the old queue, replace it, point at the same song.
            CurrentSongHolder.reset();
            CurrentSongHolder.queue.clear();
            CurrentSongHolder.queue.addAll(queue);
            CurrentSongHolder.setCurrentIndex(queue.indexOf(songs.get("A")));
            DispatcherProvider.getDefault().post(new QueueChangedEvent(false));
            tick(300);

            assertEquals(Arrays.asList(names.split(" ")), QueueScreenTest.titles(player));
            assertEquals(CurrentSongHolder.currentIndex, player.getCurrentMediaItemIndex());
            assertEquals("A", player.getMediaMetadata().title.toString());
            assertTrue(player.isPlaying());
            assertTrue(names + ": A went on from " + position, player.getCurrentPosition() >= position);
        }
    }
}
