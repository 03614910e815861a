/*
 * Shows the shared play queue from CurrentSongHolder as a list, with a mini-player bar (artwork,
 * title, play/pause) and a 1-based position label. setupViews registers with EventBus, creates the
 * controller manager and adapter, fills the list and wires the buttons. After that, song, info,
 * play-state and playlist events update the bar and list on the main thread until onDestroy
 * unregisters. clearQueue closes the screen, posts a QueueClearEvent for other subscribers such as
 * PlayerActivity, then empties the shared queue. queueChanged compares per-song adapter hash codes
 * of the previous and current queue to choose between a light refresh and resubmitting the whole
 * list.
 */
package com.oblator.mp3musicplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CoroutineHelpers;

import app.playback.ComponentHostActivity;
import app.playback.MediaControllerManager;
import app.playback.QueueCallback;
import app.playback.QueueClickListener;

import events.InfoChangedEvent;
import events.PlayStateEvent;
import events.PlaylistChangedEvent;
import events.QueueClearEvent;
import events.SongChangedEvent;

import handlers.ActivityHandler;

import helpers.CurrentSongHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media3.ArtworkLoader;

import app.dialog.NoOpAction;
import app.ui.list.SongListAdapter;

import app.ui.binding.QueueActivityBinding;

public final class QueueActivity extends ComponentHostActivity {
    public static final Companion companion = new Companion();

    public MediaControllerManager stateHolder;
    /**
     * Assigned in setupViews; read through getQueueAdapter, which throws if it is still unset.
     */
    public SongListAdapter queueAdapter;

    public QueueActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Every child view looked up below is required. i holds the id being checked, so the
        // exception names the first one missing.
        View view = getLayoutInflater().inflate(R.layout.activity_queue, null, false);
        int i = R.id.iv_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
        if (imageView != null) {
            i = R.id.iv_fullscreen;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fullscreen);
            if (imageView2 != null) {
                i = R.id.iv_shuffle;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_shuffle);
                if (imageView3 != null) {
                    // The root itself must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.music_album;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.music_album);
                    if (shapeableImageView != null) {
                        i = R.id.play_action_music_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.play_action_music_name);
                        if (textView != null) {
                            i = R.id.player_action_play_pause;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.player_action_play_pause);
                            if (imageView4 != null) {
                                i = R.id.player_action_view;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.player_action_view);
                                if (constraintLayout != null) {
                                    i = R.id.rv_queue;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_queue);
                                    if (recyclerView != null) {
                                        i = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            i = R.id.tv_song_index;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_song_index);
                                            if (textView2 != null) {
                                                return new QueueActivityBinding(linearLayout, imageView, imageView2, imageView3, shapeableImageView, textView, imageView4, constraintLayout, recyclerView, materialToolbar, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the last id tried becomes its resource
        // name in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Edit mode has no effect on this screen.
     */
    @Override
    public final void setEditMode(boolean z) {
    }

    /** Opens the play-queue screen. */
    public static void start(Context context) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        Intent intent = new Intent(context, QueueActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Kotlin-companion style launcher: QueueActivity.companion.start(context). */
    public static final class Companion {
        public final void start(Context context) {
            QueueActivity.start(context);
        }
    }

    /** The more sheet's "delete from device" for the given songs: asks, then deletes. */
    public final void addToPlaylist(List songs) {
        confirmDelete(songs);
    }

    /**
     * finish runs first, so this activity's own onQueueClearEvent, delivered immediately when
     * posted on the main thread, sees isFinishing true and does not call clearQueue again. The
     * shared queue is emptied only after subscribers have been notified.
     */
    public final void clearQueue() {
        finish();
        EventBus.getDefault().post(new QueueClearEvent());
        CurrentSongHolder.queue.clear();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before setupViews creates the
     * adapter; the return null is never reached.
     */
    public final SongListAdapter getQueueAdapter() {
        SongListAdapter songListAdapter = this.queueAdapter;
        if (songListAdapter != null) {
            return songListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public final void setupViews() {
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The feature argument is null here, unlike in PlayerActivity.
        this.stateHolder = MediaControllerManager.defaultConfig.create(this, getLifecycle(), null);

        ImageView imageView = ((QueueActivityBinding) getBinding()).playerActionPlayPause;
        // The starting icon follows MusicPlayerService.isServiceActive: pause while active, play
        // otherwise. Later PlayStateEvents replace it.
        int i = R.drawable.ic_player_action_play;
        if (MusicPlayerService.isServiceActive) {
            i = R.drawable.ic_player_action_pause;
        }
        imageView.setImageResource(i);
        ((QueueActivityBinding) getBinding()).playerActionView.setOnClickListener(new QueueClickListener(this, 3));
        ((QueueActivityBinding) getBinding()).playerActionPlayPause.setOnClickListener(new QueueClickListener(this, 4));
        ((QueueActivityBinding) getBinding()).ivFullscreen.setOnClickListener(new QueueClickListener(this, 5));
        // With no current song, the bar keeps the artwork and title from the layout.
        Song currentSong = CurrentSongHolder.getCurrentSong();
        if (currentSong != null) {
            ShapeableImageView shapeableImageView = ((QueueActivityBinding) getBinding()).musicAlbum;
            ArtworkLoader.loadSongThumbnail(this, currentSong, R.drawable.ic_default_songs, shapeableImageView, null, null);
            ((QueueActivityBinding) getBinding()).playActionMusicName.setText(currentSong.getDisplayName());
        }
        ((QueueActivityBinding) getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((QueueActivityBinding) getBinding()).toolbar.setNavigationOnClickListener(new QueueClickListener(this, 0));
        ((QueueActivityBinding) getBinding()).toolbar.setOnMenuItemClickListener(new ActivityHandler(21, this));
        // Item clicks in the list are handled by a QueueCallback built with code 1.
        this.queueAdapter = new SongListAdapter(2, NoOpAction.NO_OP_0);
        getQueueAdapter().setItemClickListener(new QueueCallback(this, 1));
        ((QueueActivityBinding) getBinding()).rvQueue.setAdapter(getQueueAdapter());
        ArrayList<Song> queue = CurrentSongHolder.queue;
        // The index label below is 1-based: currentIndex 0 in a 12-song queue shows "1/12".
        getQueueAdapter().submitList(CoroutineHelpers.copyOf(queue));
        ((QueueActivityBinding) getBinding()).tvSongIndex.setText((CurrentSongHolder.currentIndex + 1) + "/" + queue.size());
        ((QueueActivityBinding) getBinding()).ivShuffle.setOnClickListener(new QueueClickListener(this, 1));
        ((QueueActivityBinding) getBinding()).ivDelete.setOnClickListener(new QueueClickListener(this, 2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void musicChanged(SongChangedEvent songChangedEvent) {
        // Reloads the bar's artwork and title for the new current song, then asks the adapter to
        // refresh its playing item.
        Song currentSong = CurrentSongHolder.getCurrentSong();
        if (currentSong != null) {
            ShapeableImageView shapeableImageView = ((QueueActivityBinding) getBinding()).musicAlbum;
            ArtworkLoader.loadSongThumbnail(this, currentSong, R.drawable.ic_default_songs, shapeableImageView, null, null);
            ((QueueActivityBinding) getBinding()).playActionMusicName.setText(currentSong.getDisplayName());
        }
        getQueueAdapter().refreshPlayingItem();
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInfoChangedEvent(InfoChangedEvent infoChangedEvent) {
        // index is a queue position. That row is always redrawn, and the bar is reloaded only when
        // the position is the current song.
        getQueueAdapter().notifyItemChanged(infoChangedEvent.index);
        if (infoChangedEvent.index == CurrentSongHolder.currentIndex) {
            Song currentSong = CurrentSongHolder.getCurrentSong();
            if (currentSong != null) {
                ShapeableImageView shapeableImageView = ((QueueActivityBinding) getBinding()).musicAlbum;
                ArtworkLoader.loadSongThumbnail(this, currentSong, R.drawable.ic_default_songs, shapeableImageView, null, null);
                ((QueueActivityBinding) getBinding()).playActionMusicName.setText(currentSong.getDisplayName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueueClearEvent(QueueClearEvent queueClearEvent) {
        // Skips when this activity is already finishing, as it is when clearQueue posted the event
        // itself.
        if (!isFinishing()) {
            clearQueue();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void playPause(PlayStateEvent playStateEvent) {
        try {
            ((QueueActivityBinding) getBinding()).playerActionPlayPause.setImageResource(playStateEvent != null && playStateEvent.isPlaying ? R.drawable.ic_player_action_pause : R.drawable.ic_player_action_play);
            getQueueAdapter().refreshPlayingItem();
        } catch (Exception unused) {
            // Any failure in updating the icon or list is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(unused);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void queueChanged(PlaylistChangedEvent playlistChangedEvent) {
        // Builds the ordered lists of adapter hash codes for the previous and current queue. List
        // equality then means the same length and the same code at every position.
        ArrayList<Song> previousQueue = CurrentSongHolder.previousQueue;
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(previousQueue, 10));
        for (Song metadataSelector : previousQueue) {
            items.add(Integer.valueOf(metadataSelector.hasHCodeForAdapter()));
        }
        ArrayList<Song> queue = CurrentSongHolder.queue;
        ArrayList items2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(queue, 10));
        for (Song metadataSelector2 : queue) {
            items2.add(Integer.valueOf(metadataSelector2.hasHCodeForAdapter()));
        }
        // Same songs in the same order: only refresh the playing item and the index
        if (Intrinsics.areEqual(items, items2)) {
            getQueueAdapter().refreshPlayingItem();
            ((QueueActivityBinding) getBinding()).tvSongIndex.setText((CurrentSongHolder.currentIndex + 1) + "/" + CurrentSongHolder.queue.size());
            return;
        }
        ArrayList songList = new ArrayList();
        ArrayList<Song> currentQueue = CurrentSongHolder.queue;
        songList.addAll(currentQueue);
        // A changed queue is resubmitted in full and the label rebuilt. For example, removing one
        // of 10 songs while currentIndex is 3 shows "4/9".
        getQueueAdapter().submitList(CoroutineHelpers.copyOf(currentQueue));
        ((QueueActivityBinding) getBinding()).tvSongIndex.setText((CurrentSongHolder.currentIndex + 1) + "/" + currentQueue.size());
    }
}
