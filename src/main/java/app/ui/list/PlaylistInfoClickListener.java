/*
 * Click handler for the playlist header buttons; the action code given at construction picks the
 * behaviour. Codes 0 and 1 open SelectSongsActivity for the adapter's playlist, and code 1 also
 * opens it for the media item. Code 2 shows SortOptionsFragment. Code 3 and every other code start
 * PlayerActivity. They then replace the shared CurrentSongHolder.queue with the adapter's current
 * songs, set the index to 0 and start playback.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import java.util.ArrayList;
import java.util.List;

import app.compat.BaseActivity;
import app.dialog.SortOptionsFragment;
import app.player.flow.UiCallback;
import app.playlist.PlaybackController;
import app.util.CoreUtils;
import helpers.CoroutineHelpers;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

public final class PlaylistInfoClickListener implements View.OnClickListener {
    /**
     * Matches the codes PlaylistInfoAdapter assigns: 0 add, 1 manage, 2 sort, 3 play, 4 shuffle.
     */
    public final int action;
    public final PlaylistInfoAdapter adapter;
    public final BaseActivity context;

    public PlaylistInfoClickListener(PlaylistInfoAdapter playlistInfoAdapter, BaseActivity baseActivity, int i) {
        this.action = i;
        this.adapter = playlistInfoAdapter;
        this.context = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BaseActivity baseActivity = this.context;
        PlaylistInfoAdapter playlistInfoAdapter = this.adapter;
        switch (i) {
            case 0:
                CoreUtils.checkParameterIsNotNull(playlistInfoAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(baseActivity, "$context");
                Playlist playlist = playlistInfoAdapter.playlist;
                if (playlist != null) {
                    int defaultType = SelectSongsActivity.defaultType;
                    // Opens the song picker for this playlist with mode 11; with no playlist, the
                    // tap does nothing.
                    SelectSongsActivity.start(baseActivity, playlist, 11);
                }
                break;
            case 1:
                CoreUtils.checkParameterIsNotNull(playlistInfoAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(baseActivity, "$context");
                Playlist playlist2 = playlistInfoAdapter.playlist;
                // If both playlist and mediaItem are set, this click starts two
                // SelectSongsActivity screens: one for the playlist with mode 0, then one carrying
                // the media item under the "MEDIAITEM" extra.
                if (playlist2 != null) {
                    int defaultType = SelectSongsActivity.defaultType;
                    SelectSongsActivity.start(baseActivity, playlist2, 0);
                }
                MediaItem mediaItem = playlistInfoAdapter.mediaItem;
                if (mediaItem != null) {
                    int defaultType = SelectSongsActivity.defaultType;
                    Intent intent = new Intent(baseActivity, SelectSongsActivity.class);
                    intent.putExtra("MEDIAITEM", mediaItem);
                    baseActivity.startActivity(intent);
                    break;
                }
                break;
            case 2:
                CoreUtils.checkParameterIsNotNull(playlistInfoAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(baseActivity, "$context");
                Playlist playlist3 = playlistInfoAdapter.playlist;
                // Uses the playlist's current sort type, or 17 when there is no playlist.
                // UiCallback(5, adapter) is the callback that receives the chosen option.
                new SortOptionsFragment(playlistInfoAdapter.type, playlist3 != null ? playlist3.getSortType() : 17, new UiCallback(5, playlistInfoAdapter)).show(baseActivity.getSupportFragmentManager(), "sort");
                break;
            case 3:
                CoreUtils.checkParameterIsNotNull(playlistInfoAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(baseActivity, "$context");
                // Builds the queue contents from a mutable list made from songs; the default
                // branch adds songs directly.
                List songList = CoroutineHelpers.toMutableList(playlistInfoAdapter.songs);
                PlayerActivity.Companion companion = PlayerActivity.Companion;
                companion.start(baseActivity);
                // Resets the holder, then empties and refills the shared queue and points at index
                // 0. With an empty song list, the queue ends up empty while the index is still set
                // to 0.
                CurrentSongHolder.reset();
                ArrayList arrayList = CurrentSongHolder.queue;
                arrayList.clear();
                arrayList.addAll(songList);
                CurrentSongHolder.setCurrentIndex(0);
                // Starts playback through PlaybackController on the dispatcher from
                // DispatcherProvider.
                PlaybackController.play(true, DispatcherProvider.dispatcher());
                break;
            default:
                // Reached by code 4 from the shuffle frame and by any code above 3. It fills the
                // queue in list order, just like case 3.
                CoreUtils.checkParameterIsNotNull(playlistInfoAdapter, "this$0");
                CoreUtils.checkParameterIsNotNull(baseActivity, "$context");
                List list = playlistInfoAdapter.songs;
                CoreUtils.checkParameterIsNotNull(list, "list");
                PlayerActivity.Companion companion2 = PlayerActivity.Companion;
                companion2.start(baseActivity);
                CurrentSongHolder.reset();
                ArrayList arrayList2 = CurrentSongHolder.queue;
                arrayList2.clear();
                arrayList2.addAll(list);
                CurrentSongHolder.setCurrentIndex(0);
                PlaybackController.play(true, DispatcherProvider.dispatcher());
                break;
        }
    }
}
