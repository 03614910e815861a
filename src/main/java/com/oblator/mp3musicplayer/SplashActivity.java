package com.oblator.mp3musicplayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ads.AdConfigHolder;

import app.click.ProgressViewAction;
import app.click.SeedPlaylistsLambda;
import app.click.SplashCountdownLambda;
import app.media.SongCursorReader;
import app.media3.AppPrefs;
import app.media3.Permissions;
import app.playback.VideoLibraryProvider;
import app.sync.MusicViewModel;
import app.ui.actions.ThemedActivity;
import app.ui.binding.SplashBinding;
import app.ui.list.AdManager;
import app.util.CoreUtils;

import com.facebook.appevents.o_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import config.AdConfig;

import coroutines.job.CoroutineScopes;
import coroutines.job.DispatcherHolder;
import coroutines.job.Job;
import coroutines.job.PlaylistSongsCallable;

import flow.PlaylistNavigator;

import functions.Function0;

import helpers.CoroutineHelpers;

import viewbinding.ViewBinding;

/**
 * Splash screen. On the first launch it hands off to the start guide. Otherwise it fades in the
 * logo and, when audio permission is granted, starts the media load jobs.
 */
public final class SplashActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;
    public final long splashDelayMillis = 1000L;
    public AdConfig adLoader;
    public Job startupJob;
    public boolean ready;
    public Job timeoutJob;
    public volatile int pendingState;
    public Job syncJob;
    /**
     * Built at field initialisation, before onCreate, and collected on the main dispatcher.
     */
    public final flow.StateFlow stateFlow = CoroutineScopes.stateIn(new PlaylistNavigator(new SplashCountdownLambda(this, null)), DispatcherHolder.main);

    /**
     * Calls finish() after startActivity so the splash is removed from the back stack and Back
     * from MainActivity does not return here.
     */
    public static final void openMainActivity(SplashActivity splashActivity) {
        splashActivity.getClass();
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timeoutJob stays null unless assigned elsewhere, so the null check is needed.
        PlaylistSongsCallable playlistSongsCallable = this.timeoutJob;
        if (playlistSongsCallable != null) {
            playlistSongsCallable.cancel(null);
        }
    }

    /**
     * Runs both animators together over 1000 ms: alpha goes from 0 to 1 while the view slides up
     * from 150 px below to its resting place. The view and the callback are passed on to the
     * listener.
     */
    public static void animateIn(View view, Function0 function0) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f}).setDuration(1000L);
        CoreUtils.checkNotNullWithSuffix(duration, "ofFloat(view, \"alpha\", 0f, 1f).setDuration(1000)");
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, "translationY", new float[]{150.0f, 0.0f}).setDuration(1000L);
        CoreUtils.checkNotNullWithSuffix(duration2, "ofFloat(view, \"translati\u20260f, 0f).setDuration(1000)");
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(duration, duration2);
        animatorSet.addListener(new animation.FadeInListener(view, function0));
        animatorSet.start();
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // viewId always holds the ID of the lookup in progress, so the exception below names the
        // first view that is missing.
        int viewId = R.id.guideline;
        Guideline guideline = (Guideline) views.ViewFinder.findView(inflate, R.id.guideline);
        if (guideline != null) {
            viewId = R.id.img_logo;
            ImageView imageView = (ImageView) views.ViewFinder.findView(inflate, R.id.img_logo);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                viewId = R.id.progressBar;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) views.ViewFinder.findView(inflate, R.id.progressBar);
                if (linearProgressIndicator != null) {
                    viewId = R.id.tv_sp_name;
                    TextView textView = (TextView) views.ViewFinder.findView(inflate, R.id.tv_sp_name);
                    if (textView != null) {
                        viewId = R.id.tv_sync_tips;
                        TextView textView2 = (TextView) views.ViewFinder.findView(inflate, R.id.tv_sync_tips);
                        if (textView2 != null) {
                            return new SplashBinding(constraintLayout, imageView, linearProgressIndicator, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void setupViews() {
        Job launchWith;
        AdConfig adConfig = AdConfigHolder.config;
        AdManager.init(this);
        // Launched before the first-run branch, so it runs on both paths.
        CoroutineHelpers.launch(CoroutineScopes.lifecycleScope(this), null, new SeedPlaylistsLambda(this, null), 3);
        SharedPreferences prefs = AppPrefs.prefs;
        // The flag is absent on a fresh install, so it defaults to true. It is cleared before
        // leaving, so the guide is shown only once. apply() writes asynchronously.
        if (prefs.getBoolean("BASE_KEY11", true)) {
            prefs.edit().putBoolean("BASE_KEY11", false).apply();
            startActivity(new Intent(this, StartGuideActivity.class));
            finish();
        } else {
            lambdas.PlayerActionLambda playerActionLambda = new lambdas.PlayerActionLambda(6, this);
            ImageView imgLogo = ((SplashBinding) getBinding()).imgLogo;
            CoreUtils.checkNotNullWithSuffix(imgLogo, "binding.imgLogo");
            // Visibility 4 is View.INVISIBLE. The views keep their layout space, so the
            // constraints do not shift before the fade-in.
            imgLogo.setVisibility(4);
            TextView tvSpName = ((SplashBinding) getBinding()).tvSpName;
            CoreUtils.checkNotNullWithSuffix(tvSpName, "binding.tvSpName");
            tvSpName.setVisibility(4);
            LinearProgressIndicator progressBar = ((SplashBinding) getBinding()).progressBar;
            CoreUtils.checkNotNullWithSuffix(progressBar, "binding.progressBar");
            progressBar.setVisibility(4);

            ImageView imgLogo1 = ((SplashBinding) getBinding()).imgLogo;
            CoreUtils.checkNotNullWithSuffix(imgLogo1, "binding.imgLogo");
            animateIn(imgLogo1, new ProgressViewAction(this, playerActionLambda, 1));

            // Without audio permission nothing is loaded, and startupJob and syncJob stay null.
            if (Permissions.hasAudioPermission(this)) {
                launchWith = new app.media.PlaylistViewModel(new SongCursorReader(this)).launchWith(this, null);
                startupJob = launchWith;
                launchWith = MusicViewModel.launchLoad(new MusicViewModel(new VideoLibraryProvider(this, 1)), this);
                syncJob = launchWith;
            }
        }
        Resources resources = getResources();
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getResources().getDimensionPixelSize(identifier);
        resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));

        // Runs on both branches, including the first-run path that has already called finish().
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        o_2.b = point.x;
    }
}
