/*
 * Handles clicks on a song row in one of two modes, chosen by the order of the constructor
 * arguments. Code 0 hands the song to the adapter's song callback. Code 1 replaces the play queue
 * in CurrentSongHolder with the adapter's whole song list, points it at the clicked song, starts
 * playback and then reports the index and the list to the adapter's video callback.
 */
package app.ui.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.BaseActivity;
import app.media3.MediaUtils;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Song;

import helpers.DispatcherProvider;

import app.playlist.PlaybackController;

import kotlin.jvm.functions.Function2;

import helpers.CurrentSongHolder;

import java.util.ArrayList;
import java.util.TreeMap;

public final class SongClickListener implements View.OnClickListener {
    public final int action;
    public final LinearItemViewHolder holder;
    public final MediaListAdapter owner;
    public final Song song;

    /**
     * Passing the holder first selects action 0.
     */
    public SongClickListener(LinearItemViewHolder holder, MediaListAdapter owner, Song song) {
        this.action = 0;
        this.holder = holder;
        this.owner = owner;
        this.song = song;
    }

    /**
     * Passing the owner first selects action 1.
     */
    public SongClickListener(MediaListAdapter owner, Song song, LinearItemViewHolder holder) {
        this.action = 1;
        this.owner = owner;
        this.song = song;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Song song = this.song;
        MediaListAdapter owner = this.owner;
        switch (action) {
            case 0:
                CoreUtils.checkParameterIsNotNull(viewHolder, "");
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(song, "");
                // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) when the row has no
                // layout position, and such a click is ignored.
                if (viewHolder.getLayoutPosition() != -1) {
                    Function2 function2 = owner.songAction;
                    if (function2 != null) {
                        function2.invoke(1, song);
                    }
                }
                break;
            default:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(song, "");
                CoreUtils.checkParameterIsNotNull(viewHolder, "");
                ArrayList<Song> songs = owner.songs;
                // indexOf returns the first equal song, so with duplicates the queue starts at the
                // first copy; a song missing from the list gives -1, which is passed on unchanged.
                // For songs [A, B, C] and a click on B, the position is 1 and the queue becomes
                // [A, B, C] with current index 1.
                int position = songs.indexOf(song);
                TreeMap treeMap = MediaUtils.sizeUnits;
                View itemView = viewHolder.itemView;
                CoreUtils.checkNotNullWithSuffix(itemView, "itemView");
                BaseActivity activity = MediaUtils.findActivity(itemView);
                CoreUtils.checkParameterIsNotNull(songs, "list");
                CoreUtils.checkParameterIsNotNull(activity, "context");
                // replace the play queue with this list and start at the clicked song
                CurrentSongHolder.prepare();
                // The queue is cleared and refilled before the index is set and playback starts,
                // so play sees both the new list and the new index.
                ArrayList queue = CurrentSongHolder.songs;
                queue.clear();
                queue.addAll(songs);
                CurrentSongHolder.setCurrentIndex(position);
                PlaybackController.play(true, DispatcherProvider.get());
                Function2 function3 = owner.videoAction;
                if (function3 != null) {
                    // The video callback gets the clicked song's index, looked up again, together
                    // with the adapter's list.
                    function3.invoke(songs.indexOf(song), songs);
                }
        }
    }
}
