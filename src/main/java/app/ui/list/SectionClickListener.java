/*
 * Handles clicks on the section controls of MediaListAdapter, with variant picking one of four
 * actions. Variant 0 opens a SortOptionsFragment for the adapter's viewMode. Variants 1 and 2
 * start PlayerActivity, replace the shared CurrentSongHolder queue with the adapter's songs, set
 * position 0 and start playback on the dispatcher from DispatcherProvider; variant 1 first passes
 * the songs through CoroutineHelpers.toList. Any other variant starts a selection activity chosen
 * by viewMode.
 */
package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import helpers.DispatcherProvider;
import app.dialog.SortOptionsFragment;
import helpers.CoroutineHelpers;
import app.player.flow.UiCallback;
import app.playlist.PlaybackController;
import helpers.CurrentSongHolder;
import app.util.CoreUtils;
import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import java.util.ArrayList;
import java.util.List;

public final class SectionClickListener implements View.OnClickListener {

    public final int variant;
    public final MediaListAdapter adapter;

    public SectionClickListener(MediaListAdapter mediaListAdapter, int i) {
        this.variant = i;
        this.adapter = mediaListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                // The fragment gets the adapter's current viewMode and a UiCallback built with 4
                // and the adapter, and is registered under the tag "sort".
                new SortOptionsFragment(this.adapter.viewMode, new UiCallback(4, this.adapter)).show(this.adapter.activity.getSupportFragmentManager(), "sort");
                return;
            case 1: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                List list = CoroutineHelpers.toList(this.adapter.songs);
                FragmentActivity context = this.adapter.activity;
                CoreUtils.checkParameterIsNotNull(context, "context");
                PlayerActivity.Companion.start(context);
                // The player screen is started before the queue is filled. Clearing the holder,
                // refilling the queue and setting position 0 then follow in that order; an empty
                // song list leaves an empty queue at position 0.
                CurrentSongHolder.clear();
                ArrayList queue = CurrentSongHolder.queue;
                queue.clear();
                queue.addAll(list);
                CurrentSongHolder.setPosition(0);
                // Runs last, after the queue and position are in place, with true and the
                // dispatcher passed as given.
                PlaybackController.startPlayback(true, DispatcherProvider.getDispatcher());
                return;
            }
            case 2: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                // Unlike variant 1, the adapter's song list is added to the queue as it stands,
                // without going through toList.
                List list = this.adapter.songs;
                CoreUtils.checkParameterIsNotNull(list, "list");
                FragmentActivity context = this.adapter.activity;
                CoreUtils.checkParameterIsNotNull(context, "context");
                PlayerActivity.Companion.start(context);
                CurrentSongHolder.clear();
                ArrayList queue = CurrentSongHolder.queue;
                queue.clear();
                queue.addAll(list);
                CurrentSongHolder.setPosition(0);
                PlaybackController.startPlayback(true, DispatcherProvider.getDispatcher());
                return;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                int viewMode = this.adapter.viewMode;
                Context context = this.adapter.activity;
                // Mode 2 picks songs for the current item, other modes pick media items
                if (viewMode == 2) {
                    // The MediaItem is built with id -1, false, an empty string and the adapter's
                    // items, and is sent to SelectSongsActivity under the extra key MEDIAITEM.
                    MediaItem item = new MediaItem(-1L, false, "", this.adapter.items);
                    CoreUtils.checkParameterIsNotNull(context, "context");
                    Intent intent = new Intent(context, SelectSongsActivity.class);
                    intent.putExtra("MEDIAITEM", item);
                    context.startActivity(intent);
                } else {
                    CoreUtils.checkParameterIsNotNull(context, "context");
                    Intent intent = new Intent(context, SelectMediaItemsActivity.class);
                    // The int viewMode travels as MEDIA_TYPE; for example, a viewMode of 3 reaches
                    // SelectMediaItemsActivity as 3.
                    intent.putExtra("MEDIA_TYPE", viewMode);
                    context.startActivity(intent);
                }
                return;
            }
        }
    }
}
