/*
 * Adds songs to the shared play queue in CurrentSongHolder, either right after the current song or
 * at the end, then notifies listeners and shows a toast. Songs already in the queue are moved
 * rather than duplicated. currentIndex is adjusted so it keeps pointing at the song that was
 * playing.
 */
package app.playback;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.playlist.PlaybackController;
import helpers.CurrentSongHolder;
import app.queue.SongMatcher;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.ArrayList;
import java.util.List;

public final class PlayQueueHelper {
    public static final PlayQueueHelper instance =
        new PlayQueueHelper();

    public static void enqueue(List<Song> list, FragmentActivity activity, boolean playNext) {
        Intrinsics.checkNotNullParameter(list, "list");
        CurrentSongHolder.prepareQueue();
        Song song;
        // Enqueueing only the song that is already current leaves the queue as it is, but still
        // notifies and shows the toast.
        if (list.size() != 1 || (song = CurrentSongHolder.currentSong()) == null || list.get(0).getSongId() != song.getSongId()) {
            ArrayList queue = CurrentSongHolder.queue;
            Song current = CurrentSongHolder.currentSong();
            boolean currentRemoved = current != null && indexOfSong(list, current) >= 0;
            int removedBefore = 0;
            // Counts list songs sitting before the current position. Example: queue [A,B,C,D] with
            // C current at index 2 and list [A,D] gives one such removal, so the index becomes 1
            // after removeAll.
            for (int i = 0; i < CurrentSongHolder.currentIndex && i < queue.size(); i++) {
                if (indexOfSong(list, (Song) queue.get(i)) >= 0) {
                    removedBefore++;
                }
            }
            kotlin.collections.CollectionsKt.removeAll(queue, new SongMatcher(0, list));
            CurrentSongHolder.currentIndex -= removedBefore;
            // Continuing the example: C is not in the list, so insertAt is 2. The queue is now
            // [B,C] with size 2, so the songs are appended, giving [B,C,A,D].
            int insertAt = CurrentSongHolder.currentIndex + (currentRemoved ? 0 : 1);
            if (playNext && insertAt < queue.size()) {
                queue.addAll(insertAt, list);
            } else {
                insertAt = queue.size();
                queue.addAll(list);
            }
            // If the current song was in the list it moved with it, so currentIndex follows it to
            // its new slot.
            if (currentRemoved) {
                CurrentSongHolder.currentIndex = insertAt + indexOfSong(list, current);
            }
        }
        PlaybackController.notifyQueueChanged(false, org.greenrobot.eventbus.EventBus.getDefault());
        Toast.makeText(activity, playNext ? R.string.play_after_current : R.string.added_to_play_queue, 0).show();
    }

    /**
     * Matches by song id, not by object identity; returns the first match or -1.
     */
    private static int indexOfSong(List<Song> list, Song song) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSongId() == song.getSongId()) {
                return i;
            }
        }
        return -1;
    }
}
