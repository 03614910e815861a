/*
 * A click handler that plays a list of songs from the home fragment. onClick converts the songs
 * with CoroutineHelpers.toList, opens PlayerActivity, replaces the contents of
 * CurrentSongHolder.songs with that list, moves to index 0 and calls PlaybackController.play. Mode
 * 0 and every other mode run the same steps.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.playlist.PlaybackController;
import app.util.CoreUtils;
import helpers.CurrentSongHolder;

import com.oblator.mp3musicplayer.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import helpers.CoroutineHelpers;
import helpers.DispatcherProvider;

public final class SongPlayClickListener implements View.OnClickListener {
    public final int mode;
    public final List songs;
    public final SkeletonLoadingFragment homeFragment;

    public SongPlayClickListener(List songs, SkeletonLoadingFragment homeFragment, int i) {
        this.mode = i;
        // Every mode stores the same fields; mode matters only to the switch in onClick, whose two
        // branches match.
        switch (i) {
            case 0:
            case 1:
            default:
                this.songs = songs;
                this.homeFragment = homeFragment;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SkeletonLoadingFragment fragment = this.homeFragment;
                CoreUtils.checkParameterIsNotNull(fragment, "this$0");
                List songs = this.songs;
                CoreUtils.checkNotNullWithSuffix(songs, "songs");
                // toList runs before CurrentSongHolder is cleared, so the songs are read first.
                List list = CoroutineHelpers.toList((Iterable) songs);
                FragmentActivity activity = fragment.requireActivity();
                CoreUtils.checkNotNullWithSuffix(activity, "requireActivity()");
                PlayerActivity.companion.open(activity);
                CurrentSongHolder.clear();
                // The shared list is emptied and refilled in place rather than replaced, so
                // anything holding CurrentSongHolder.songs sees the new queue.
                ArrayList list2 = CurrentSongHolder.songs;
                list2.clear();
                list2.addAll(list);
                // Playback starts from the first song; an empty songs list still sets index 0.
                CurrentSongHolder.setCurrentIndex(0);
                PlaybackController.play(true, DispatcherProvider.getDispatcher());
                break;
            default:
                // The same steps as mode 0.
                SkeletonLoadingFragment fragment2 = this.homeFragment;
                CoreUtils.checkParameterIsNotNull(fragment2, "this$0");
                List songs2 = this.songs;
                CoreUtils.checkNotNullWithSuffix(songs2, "songs");
                List list3 = CoroutineHelpers.toList((Iterable) songs2);
                FragmentActivity activity2 = fragment2.requireActivity();
                CoreUtils.checkNotNullWithSuffix(activity2, "requireActivity()");
                PlayerActivity.companion.open(activity2);
                CurrentSongHolder.clear();
                ArrayList list4 = CurrentSongHolder.songs;
                list4.clear();
                list4.addAll(list3);
                CurrentSongHolder.setCurrentIndex(0);
                PlaybackController.play(true, DispatcherProvider.getDispatcher());
                break;
        }
    }
}
