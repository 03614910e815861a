/*
 * Plays the videos in LanguageCatalog.defaults as one looping ExoPlayer playlist, opening at the
 * video whose id arrives in the "VIDEOID" intent extra. inflateBinding builds the view binding,
 * and setupViews logs an analytics event, posts a PlaybackEvent, builds the player and wires the
 * toolbar and player-control buttons to listener objects that receive this activity.
 * onConfigurationChanged hides the system bars in landscape and restores them in portrait, onStop
 * pauses the player and onDestroy releases it. getPlayer throws until setupViews has assigned
 * player, which happens only when the list is non-empty.
 */
package com.oblator.mp3musicplayer.videoplayer;


import app.dialog.QueueDialog;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.util.CoreUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;

import navigation.BackPressedHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playlist.PlaybackController;

import app.media3.LanguageCatalog;

import helpers.DispatcherProvider;


import app.ui.list.ItemClickListener;

import app.ui.actions.ThemedActivity;

import app.ui.binding.VideoPlayerBinding;

import playback.PlaybackListener;
import playback.ClickListener;
import playback.ControllerVisibilityListener;

import events.PlaybackEvent;

import fullscreen.FullscreenClickListener;

import app.player.flow.UiCallback;

import helpers.ViewFinder;

public final class VideoPlayerActivity extends ThemedActivity {
    public static long playbackPosition;
    /**
     * Index in LanguageCatalog.defaults of the video being opened, set by setupViews; being
     * static, it is shared by every instance of the activity.
     */
    public static int currentIndex;
    public ExoPlayer player;
    public QueueDialog playlistAdapter;

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        // i holds the id being looked up at each step, so the exception below names the first
        // required view that is missing.
        int i = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findView(inflate, R.id.iv_back);
        if (ivBack != null) {
            i = R.id.iv_list;
            ImageView ivList = (ImageView) ViewFinder.findView(inflate, R.id.iv_list);
            if (ivList != null) {
                i = R.id.iv_share;
                ImageView ivShare = (ImageView) ViewFinder.findView(inflate, R.id.iv_share);
                if (ivShare != null) {
                    i = R.id.ll_toolbar;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, R.id.ll_toolbar);
                    if (linearLayout != null) {
                        // The inflated root itself becomes the binding's root view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.player_view;
                        PlayerView playerView = (PlayerView) ViewFinder.findView(inflate, R.id.player_view);
                        if (playerView != null) {
                            i = R.id.tv_title;
                            TextView textView = (TextView) ViewFinder.findView(inflate, R.id.tv_title);
                            if (textView != null) {
                                return new VideoPlayerBinding(constraintLayout, ivBack, ivList, ivShare, linearLayout, playerView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        AppContext appContext = AppContext.instance;
        CoreUtils.checkNotNull(appContext);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(appContext);
        CoreUtils.checkNotNullWithSuffix(instance, "getInstance(AppContext.getContext())");
        Bundle bundle = new Bundle();
        bundle.putString("user_play_video", "ok");
        instance.logEvent("user_play_video", bundle);
        DispatcherProvider.getDefault().post(new PlaybackEvent());
        // With an empty list nothing below runs and player is never assigned, so onStop and
        // onDestroy skip the player.
        if (!LanguageCatalog.defaults.isEmpty()) {
            playlistAdapter = new QueueDialog(LanguageCatalog.defaults, new UiCallback(17, this));
            // Without the extra, the id of the first video is used, so playback opens at index 0.
            long longExtra = getIntent().getLongExtra("VIDEOID", ((Video) LanguageCatalog.defaults.get(0)).getVideoId());
            // Position of the requested video in the list, or -1 when it is absent
            Iterator it = LanguageCatalog.defaults.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (((Video) it.next()).getVideoId() == longExtra) {
                    break;
                } else {
                    index++;
                }
            }
            currentIndex = index;
            boolean booleanExtra = getIntent().getBooleanExtra("ISMUTEPLAY", false);
            VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) getBinding();
            Video video = (Video) LanguageCatalog.defaults.get(currentIndex);
            String displayName = video != null ? video.getDisplayName() : null;
            // The title gets displayName with only its last extension removed, e.g.
            // "clip.final.mp4" gives "clip.final"; a name with no dot is passed whole because it
            // is also the fallback value.
            videoPlayerBinding.tvTitle.setText(PlaybackController.joinTitle(video != null ? video.getTitle() : null, ".", displayName != null ? StringsKt.substringBeforeLast(displayName, ".", displayName) : null));
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            // A builder may build only once; build() enforces it.
            player = playerBuilder.build();
            ((VideoPlayerBinding) getBinding()).playerView.setPlayer(getPlayer());
            Video currentVideo = (Video) LanguageCatalog.defaults.get(currentIndex);
            Iterable<Video> iterable = (Iterable) LanguageCatalog.defaults;
            // Capacity is the list size, since collectionSizeOrDefault returns a collection's size
            // and uses 10 only for other iterables.
            ArrayList<MediaItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Video item : iterable) {
                // A local file item with an empty media id and no DRM, clipping or ads settings.
                Uri fromFile = Uri.fromFile(new File(item.getPath()));
                arrayList.add(new MediaItem.Builder().setMediaId("").setUri(fromFile).build());
            }
            // The listener is added before setMediaItems and prepare so it receives the state
            // changes those calls cause.
            getPlayer().addListener(new PlaybackListener(this));
            // Starts at the chosen video, resuming from its saved position.
            getPlayer().setMediaItems(arrayList, currentIndex, currentVideo.getPlayDuration());
            getPlayer().prepare();
            // The playlist wraps: with three videos, finishing index 2 starts index 0 again.
            getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
            getPlayer().play();
            ((VideoPlayerBinding) getBinding()).playerView.showController();
            ((VideoPlayerBinding) getBinding()).playerView.setFullscreenButtonClickListener(new FullscreenClickListener(28, this));
            // A muted start also sets the mute icon to volume_off, so the button shows the state
            // the player already has.
            if (booleanExtra) {
                View muteView = ((VideoPlayerBinding) getBinding()).playerView.findViewById(R.id.ic_mute);
                ((ImageButton) muteView).setImageResource(R.drawable.volume_off);
                getPlayer().setVolume(0.0f);
            }
            ((VideoPlayerBinding) getBinding()).ivList.setOnClickListener(new ClickListener(this, 0));
            ((VideoPlayerBinding) getBinding()).ivShare.setOnClickListener(new ItemClickListener(this, 17, currentVideo));
            ((VideoPlayerBinding) getBinding()).playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
            ((VideoPlayerBinding) getBinding()).ivBack.setOnClickListener(new ClickListener(this, 1));
            View muteButton = ((VideoPlayerBinding) getBinding()).playerView.findViewById(R.id.ic_mute);
            ((ImageButton) muteButton).setOnClickListener(new ClickListener(this, 2));
            View prevButton = ((VideoPlayerBinding) getBinding()).playerView.findViewById(R.id.exo_prev);
            ((ImageButton) prevButton).setOnClickListener(new ClickListener(this, 3));
            View nextButton = ((VideoPlayerBinding) getBinding()).playerView.findViewById(R.id.exo_next);
            ((ImageButton) nextButton).setOnClickListener(new ClickListener(this, 4));
            // Registered with this activity as lifecycle owner, so the callback is removed when
            // the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(3, this));
        }
    }

    public final void hideSystemBars() {
        // Passing false lets the content draw where the bars were instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // WindowInsetsControllerCompat picks the API 30+, 26-29 or older implementation itself.
        WindowInsetsControllerCompat dialogParams = new WindowInsetsControllerCompat(window, decorView);
        dialogParams.hide(WindowInsetsCompat.Type.systemBars());
        // Hidden bars come back briefly on a swipe from the screen edge and then hide again on
        // their own.
        dialogParams.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        CoreUtils.checkParameterIsNotNull(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Orientation 2 is landscape and 1 is portrait; any other value, such as undefined,
        // changes nothing.
        if (configuration.orientation == 2) {
            hideSystemBars();
        } else if (configuration.orientation == 1) {
            // Portrait undoes hideSystemBars: the content is inset by the bars again and the bars
            // are shown.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat dialogParams = new WindowInsetsControllerCompat(window, decorView);
            // 7 = status bars | navigation bars | caption bar
            dialogParams.show(7);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the empty-list case; release frees the player's resources, after
        // which it cannot be used again.
        if (player != null) player.release();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pausing, unlike release, keeps the player with its playlist and position intact while
        // the activity is not visible.
        if (player != null) player.pause();
    }

    /**
     * Returns player, failing fast when it was never assigned, so call it only after setupViews
     * has built the player.
     */
    public final ExoPlayer getPlayer() {
        ExoPlayer playerController = this.player;
        if (playerController != null) {
            return playerController;
        }
        CoreUtils.throwUninitializedProperty("player");
        // If the helper returned, throw null still raises a NullPointerException, so this method
        // never returns null.
        throw null;
    }
}
