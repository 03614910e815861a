/*
 * Main video screen: a single RecyclerView stacks a recently played row, a header and the full
 * video list, above a mini player bar for the current audio track. setupViews wires the toolbar,
 * menu and bar buttons, creates the media controller manager, registers on the event bus, observes
 * view-model errors and a Room query of recent videos, and then starts loading all videos. The
 * event-bus handlers and onResume keep the bar's artwork, title, visibility and play/pause icon in
 * step with CurrentSongHolder and MusicPlayerService. Bus registration lasts from setupViews until
 * onDestroy.
 */
package com.oblator.mp3musicplayer.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;

import app.click.CallbackAdapter;
import helpers.DispatcherProvider;
import org.greenrobot.eventbus.Subscribe;
import helpers.CoroutineHelpers;
import app.media.data.DaoHolder;
import app.media.data.MediaDaos;
import app.media.data.VideoQueryCallable;
import app.media3.ArtworkLoader;
import app.menu.MenuClickHandler;
import events.PlayStateEvent;
import events.QueueChangedEvent;
import events.SongChangedEvent;
import app.player.flow.RecentVideoCallback;
import helpers.CurrentSongHolder;
import app.playback.MediaControllerManager;
import app.playback.VideoLibraryProvider;
import app.sync.MusicViewModel;
import app.ui.binding.VideoActivityBinding;
import app.ui.list.RecentVideoAdapter;
import app.ui.list.VideoInfoAdapter;
import app.ui.list.VideoListAdapter;
import helpers.ViewFinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import helpers.DispatcherHolder;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import videoui.BaseVideoActivity;
import videoui.VideoActivityClickListener;
import videoui.VideoItemHandler;
import videoui.VideoPlaybackCallback;

public final class VideoActivity extends BaseVideoActivity {

    public static final int initialValue = 0;
    // Db ids of the listed videos (VideoItemHandler 4); the recent row's Clear resets their play
    // counts.
    public final ArrayList<Integer> videos = new ArrayList<>();
    /**
     * Full video list, the last of the three adapters joined in the RecyclerView; item clicks go
     * to VideoItemHandler 3.
     */
    public VideoListAdapter videoAdapter;
    /**
     * Recently played row, shown first; it is fed by the Room query set up in setupViews.
     */
    public RecentVideoAdapter songAdapter;
    /**
     * Header placed between the recent row and the full list; its listener is
     * VideoPlaybackCallback 0.
     */
    public VideoInfoAdapter headerAdapter;
    public MusicViewModel viewModel;
    /**
     * Created in setupViews from the default config, with both extra arguments null.
     */
    public MediaControllerManager loader;

    @Override
    public final ViewBinding inflateBinding() {
        int id;
        View rootView = getLayoutInflater().inflate(R.layout.activity_video, null, false);
        // As in the chain below, each id is stored before its lookup, so a missing view produces
        // an exception naming exactly that view.
        id = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(rootView, R.id.ad_container);
        if (frameLayout != null) {
            id = R.id.cl_empty;
            ConstraintLayout clEmpty = (ConstraintLayout) ViewFinder.find(rootView, R.id.cl_empty);
            if (clEmpty != null) {
                id = R.id.fl_empty;
                FrameLayout flEmpty = (FrameLayout) ViewFinder.find(rootView, R.id.fl_empty);
                if (flEmpty != null) {
                    id = R.id.iv_empty;
                    ImageView ivEmpty = (ImageView) ViewFinder.find(rootView, R.id.iv_empty);
                    if (ivEmpty != null) {
                        // The layout's root view is cast directly, so it must be a
                        // ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        id = R.id.music_album;
                        ShapeableImageView musicAlbum = (ShapeableImageView) ViewFinder.find(rootView, R.id.music_album);
                        if (musicAlbum != null) {
                            id = R.id.play_action_music_name;
                            TextView playActionMusicName = (TextView) ViewFinder.find(rootView, R.id.play_action_music_name);
                            if (playActionMusicName != null) {
                                id = R.id.player_action_play_pause;
                                ImageView playerActionPlayPause = (ImageView) ViewFinder.find(rootView, R.id.player_action_play_pause);
                                if (playerActionPlayPause != null) {
                                    id = R.id.player_action_playlist;
                                    ImageView playerActionPlaylist = (ImageView) ViewFinder.find(rootView, R.id.player_action_playlist);
                                    if (playerActionPlaylist != null) {
                                        id = R.id.player_action_view;
                                        ConstraintLayout playerActionView = (ConstraintLayout) ViewFinder.find(rootView, R.id.player_action_view);
                                        if (playerActionView != null) {
                                            id = R.id.rv_video;
                                            RecyclerView rvVideo = (RecyclerView) ViewFinder.find(rootView, R.id.rv_video);
                                            if (rvVideo != null) {
                                                id = R.id.tv_empty;
                                                // tv_empty must exist in the layout, like every
                                                // other view in this chain, or inflation throws.
                                                TextView tvEmpty = (TextView) ViewFinder.find(rootView, R.id.tv_empty);
                                                if (tvEmpty != null) {
                                                    id = R.id.tv_scan;
                                                    TextView tvScan = (TextView) ViewFinder.find(rootView, R.id.tv_scan);
                                                    if (tvScan != null) {
                                                        id = R.id.video_toolbar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.find(rootView, R.id.video_toolbar);
                                                        if (materialToolbar != null) {
                                                            return new VideoActivityBinding(constraintLayout, frameLayout, clEmpty, flEmpty, musicAlbum, playActionMusicName, playerActionPlayPause, playerActionPlaylist, playerActionView, rvVideo, tvScan, materialToolbar);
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
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the last view that was tried.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((VideoActivityBinding) getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((VideoActivityBinding) getBinding()).toolbar.setNavigationOnClickListener(new VideoActivityClickListener(this, 4));
        ((VideoActivityBinding) getBinding()).toolbar.setOnMenuItemClickListener(new MenuClickHandler(27, this));
        loader = MediaControllerManager.defaultConfig.create(this, null, null);
        ((VideoActivityBinding) getBinding()).playerActionView.setOnClickListener(new VideoActivityClickListener(this, 0));
        ((VideoActivityBinding) getBinding()).playPauseButton.setOnClickListener(new VideoActivityClickListener(this, 1));
        ((VideoActivityBinding) getBinding()).playlistButton.setOnClickListener(new VideoActivityClickListener(this, 2));
        // Registered here and unregistered in onDestroy. The Subscribe methods below only
        // receive events between those two calls.
        DispatcherProvider.getDefault().register(this);
        // This view model serves both the error observer below and the loadAllVideos call at the
        // end of this method.
        MusicViewModel musicViewModel = new MusicViewModel(new VideoLibraryProvider(this, 1));
        viewModel = musicViewModel;
        musicViewModel.getError().observe(this, new CallbackAdapter(new VideoItemHandler(this, 4)));
        ArrayList arrayList = new ArrayList();
        DaoHolder daoHolder = MediaDaos.videoDao;
        // Room's createFlow reruns the query whenever the Video table changes. It yields at most
        // 20 videos that are not deleted and have at least one play, most recently played first.
        // flowOn moves the work to the background dispatcher, and asLiveData hands each result to
        // VideoItemHandler 5 while this activity is active.
        FlowLiveDataConversions.asLiveData(FlowKt.flowOn(CoroutinesRoom.createFlow((RoomDatabase) daoHolder.database, false, new String[]{"Video"}, new VideoQueryCallable(daoHolder, RoomSQLiteQuery.acquire("SELECT * FROM Video WHERE isDelete=0 AND playCount>0 ORDER BY lastPlayTime DESC LIMIT 20", 0), 1)), DispatcherHolder.background)).observe(this, new CallbackAdapter(new VideoItemHandler(this, 5)));
        // One empty list seeds both the recent row adapter and the full list adapter.
        List<Video> videoListKind = CollectionsKt.emptyList();
        RecentVideoCallback recentVideoCallback = new RecentVideoCallback(15, this);
        RecentVideoAdapter recentVideoAdapter = new RecentVideoAdapter();
        // The recent row adapter gets its list and callback by direct field assignment rather than
        // through a constructor.
        recentVideoAdapter.items = videoListKind;
        recentVideoAdapter.callback = recentVideoCallback;
        songAdapter = recentVideoAdapter;
        headerAdapter = new VideoInfoAdapter(this);
        headerAdapter.listener = new VideoPlaybackCallback(this, 0);
        videoAdapter = new VideoListAdapter(this, videoListKind, false, 0, new VideoPlaybackCallback(this, 1));
        videoAdapter.setClickListener(new VideoItemHandler(this, 3));
        ((VideoActivityBinding) getBinding()).rvVideo.setAdapter(new ConcatAdapter(songAdapter, headerAdapter, videoAdapter));
        ((VideoActivityBinding) getBinding()).tvScan.setOnClickListener(new VideoActivityClickListener(this, 3));
        MusicViewModel musicViewModel2 = viewModel;
        // The library load is started last, after every adapter and observer is in place.
        loadAllVideos(musicViewModel2);
    }

    /**
     * Edit mode has no effect on this screen.
     */
    @Override
    public final void setEditMode(boolean isEdit) {
    }

    /**
     * Delivered on the main thread, so it can update views. The event is ignored and the song is
     * read from CurrentSongHolder; with no current song, the bar keeps its previous artwork and
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void musicChanged(SongChangedEvent event) {
        Song currentSong = CurrentSongHolder.getCurrentSong();
        if (currentSong != null) {
            ShapeableImageView musicAlbum = ((VideoActivityBinding) getBinding()).musicAlbum;
            ArtworkLoader.loadSongThumbnail(this, currentSong, R.drawable.ic_default_songs, musicAlbum, null, null);
            ((VideoActivityBinding) getBinding()).playActionMusicName.setText(currentSong.getDisplayName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueueCleaqrEvent(QueueChangedEvent event) {
        ConstraintLayout playerActionView = ((VideoActivityBinding) getBinding()).playerActionView;
        CoroutineHelpers.hide(playerActionView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Bar visibility is recomputed on every resume: it is hidden while CurrentSongHolder.queue
        // is empty and shown otherwise.
        if (CurrentSongHolder.queue.isEmpty()) {
            View view = ((VideoActivityBinding) getBinding()).playerActionView;
            view.setVisibility(View.GONE);
        } else {
            ConstraintLayout playerActionView = ((VideoActivityBinding) getBinding()).playerActionView;
            CoroutineHelpers.show(playerActionView);
        }
        Song currentSong = CurrentSongHolder.getCurrentSong();
        if (currentSong != null) {
            ShapeableImageView musicAlbum = ((VideoActivityBinding) getBinding()).musicAlbum;
            ArtworkLoader.loadSongThumbnail(this, currentSong, R.drawable.ic_default_songs, musicAlbum, null, null);
            ((VideoActivityBinding) getBinding()).playActionMusicName.setText(currentSong.getDisplayName());
        }
        // Passing null is accepted because musicChanged never reads its argument.
        musicChanged(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void playPause(PlayStateEvent event) {
        ((VideoActivityBinding) getBinding()).playPauseButton.setImageResource(MusicPlayerService.isServiceActive ? R.drawable.ic_player_action_pause : R.drawable.ic_player_action_play);
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy means no further bus events reach this activity's
        // views once destruction begins.
        DispatcherProvider.getDefault().unregister(this);
        super.onDestroy();
    }
}
