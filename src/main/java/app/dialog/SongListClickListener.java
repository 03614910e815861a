/*
 * Handles the action buttons of the playlist detail sheet for a list of songs, chosen by an action
 * index. Action 0 opens the player screen, replaces the shared queue in CurrentSongHolder with the
 * list, starts the first song and enables playback. Actions 1 and 2 pass the list to
 * PlayQueueHelper.enqueue with the flag true or false. Any other action, which the two-argument
 * constructor fixes at 3, launches AddToPlaylistCoroutine for the list in the sheet's lifecycle
 * scope.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.player.PlayerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.playback.PlayQueueHelper;
import app.util.CoreUtils;
import helpers.CoroutineHelpers;
import helpers.DispatcherProvider;
import app.playlist.PlaybackController;
import helpers.CurrentSongHolder;

public final class SongListClickListener implements View.OnClickListener {

    public final int action;
    public final PlaylistDetailDialog fragment;
    /**
     * The list reference is stored as given and read only on click. Any changes made to that list
     * after construction are what gets played or added.
     */
    public final List list;

    public SongListClickListener(ArrayList arrayList, PlaylistDetailDialog playlistDetailDialog, int action) {
        this.action = action;
        this.list = arrayList;
        this.fragment = playlistDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                List list = this.list;
                PlaylistDetailDialog playlistDetailDialog = this.fragment;
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(list, "$list");
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                FragmentActivity requireActivity = playlistDetailDialog.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                PlayerActivity.Companion.start(requireActivity);
                // The holder is reset, and its own songs list is cleared and refilled in place.
                // Other code holding that same list instance sees the new queue.
                CurrentSongHolder.reset();
                ArrayList songQueue = CurrentSongHolder.songs;
                songQueue.clear();
                songQueue.addAll((Collection) list);
                // The queue is filled before playAt and playback is enabled last, so index 0
                // refers to the first song of this list.
                CurrentSongHolder.playAt(0);
                PlaybackController.setPlaybackEnabled(true, DispatcherProvider.get());
                return;
            }
            case 1: {
                List list = this.list;
                PlaylistDetailDialog playlistDetailDialog = this.fragment;
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(list, "$list");
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                FragmentActivity requireActivity = playlistDetailDialog.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                PlayQueueHelper.enqueue(list, requireActivity, true);
                return;
            }
            case 2: {
                List list = this.list;
                PlaylistDetailDialog playlistDetailDialog = this.fragment;
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(list, "$list");
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                FragmentActivity requireActivity = playlistDetailDialog.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                PlayQueueHelper.enqueue(list, requireActivity, false);
                return;
            }
            default: {
                PlaylistDetailDialog playlistDetailDialog = this.fragment;
                List list = this.list;
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                CoreUtils.checkParameterIsNotNull(list, "$list");
                // Launched in the sheet's own lifecycle scope, so the coroutine is cancelled if
                // the sheet's lifecycle is destroyed first.
                CoroutineHelpers.u(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playlistDetailDialog), null, new AddToPlaylistCoroutine(list, playlistDetailDialog, null), 3);
                return;
            }
        }
    }

    /**
     * The argument order is reversed compared with the three-argument constructor. The action is
     * always 3, which reaches the default branch.
     */
    public SongListClickListener(PlaylistDetailDialog playlistDetailDialog, ArrayList arrayList) {
        this.action = 3;
        this.fragment = playlistDetailDialog;
        this.list = arrayList;
    }
}
