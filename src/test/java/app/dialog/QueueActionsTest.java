/*
 * Exercises the song sheet's queue actions against the shared CurrentSongHolder state. Each tap
 * goes through SongMenu.openMore and SongMenu.tap, and the test then reads the queue, the current
 * index and the latest toast directly. The steps run in a fixed order and build on each other,
 * because the queue and the current index carry over from one action to the next.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CurrentSongHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.SongMenu;

/** "Add to queue" appends the song, "Play next" puts it right after the current one. */
@RunWith(RobolectricTestRunner.class)
public class QueueActionsTest {
    /**
     * Builds a fresh snapshot of the queue's display names in queue order, so a later tap cannot
     * change a list that has already been returned.
     */
    public static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (Song song : CurrentSongHolder.queue) {
            titles.add(song.getDisplayName());
        }
        return titles;
    }

    @Test
    public void addToQueueAndPlayNext() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Noon", "Night");

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.action_add_to_queue);
        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.action_add_to_queue);
        // Two add-to-queue taps on an empty queue keep the tap order, Morning then Night, and Noon
        // is not in the queue.
        assertEquals(List.of("Morning", "Night"), queue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.added_to_play_queue),
                ShadowToast.getTextOfLatestToast());

        SongMenu.tap(SongMenu.openMore(main, "Noon", SongMoreDialog.class), R.id.action_play_next);

        // Play next while index 0 (Morning) is current inserts Noon at index 1 and pushes Night to
        // index 2. The current index stays 0.
        assertEquals(List.of("Morning", "Noon", "Night"), queue());
        assertEquals(0, CurrentSongHolder.currentIndex);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_after_current),
                ShadowToast.getTextOfLatestToast());
        // Queued again, a song moves instead of standing twice.
        SongMenu.tap(SongMenu.openMore(main, "Night", SongMoreDialog.class), R.id.action_play_next);
        // Night moves from index 2 to 1 and Noon shifts to 2, so the queue still holds exactly
        // three songs.
        assertEquals(List.of("Morning", "Night", "Noon"), queue());
        // With Night playing, a song queued before it moves right after it, and Night stays current.
        CurrentSongHolder.currentIndex = 1;
        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.action_play_next);
        assertEquals(List.of("Night", "Morning", "Noon"), queue());
        // Night now sits at index 0 rather than 1, so this checks that the current song followed
        // the move instead of staying at the old position.
        assertEquals("Night", CurrentSongHolder.currentSong().getDisplayName());
    }
}
