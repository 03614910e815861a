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
        // Adding a single song that is already the current song leaves the queue untouched.
        if (list.size() != 1 || (song = CurrentSongHolder.currentSong()) == null || list.get(0).getSongId() != song.getSongId()) {
            ArrayList queue = CurrentSongHolder.queue;
            kotlin.collections.CollectionsKt.removeAll(queue, new SongMatcher(0, list));
            // Songs are inserted right after the current song. For example, index 2 in a 5-song
            // queue inserts at 3. When the current song is last, appending gives the same order.
            if (playNext && CurrentSongHolder.currentIndex < queue.size() - 1) {
                queue.addAll(CurrentSongHolder.currentIndex + 1, list);
            } else {
                queue.addAll(list);
            }
        }
        // The change notice and the toast appear even when the queue was left untouched.
        PlaybackController.notifyQueueChanged(false, org.greenrobot.eventbus.EventBus.getDefault());
        Toast.makeText(activity, playNext ? R.string.play_after_current : R.string.added_to_play_queue, 0).show();
    }
}
