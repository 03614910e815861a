/*
 * Shows the launch screen and decides where the user goes next. setupViews runs after
 * inflateBinding has built the binding. It starts ad setup and a playlist-seeding coroutine, then
 * branches on a first-run flag in shared preferences. On first run the flag is cleared and the
 * start guide opens. Otherwise the logo, name and progress bar are made invisible, the logo is
 * faded in, and, when audio permission is already granted, two loading jobs start and are kept in
 * startupJob and syncJob. openMainActivity is the exit to the main screen, and onDestroy cancels
 * timeoutJob if one was assigned.
 */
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

import helpers.LifecycleScopes;
import helpers.DispatcherHolder;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

import helpers.CoroutineHelpers;

import androidx.viewbinding.ViewBinding;

public final class SplashActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;
    public final long splashDelayMillis = 1000L;
    public x8.a_2 adLoader;
    /** Set by SwitchCallback when the splash ad has loaded (true) or failed (false). */
    public boolean adReady;
    public Job startupJob;
    public boolean ready;
    public Job timeoutJob;
    public volatile int pendingState;
    public Job syncJob;
    /**
     * Built at field initialisation, before onCreate. The ticks are produced on the background
     * dispatcher (each one sleeps the thread) and collected on the collector's (main) dispatcher.
     */
    public final Flow stateFlow = FlowKt.flowOn(FlowKt.flow((Function2) new SplashCountdownLambda(this)), DispatcherHolder.background);

    /**
     * Starts MainActivity and then finishes the splash, so pressing Back on the main screen does
     * not return to it.
     */
    public static final void openMainActivity(SplashActivity splashActivity) {
        splashActivity.getClass();
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the timeout job is cancelled here. It stays null unless something assigned it,
        // which is why there is a null check before cancel.
        Job job = this.timeoutJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Fades the view from transparent to opaque while it slides up from 150 px below its laid-out
     * position, with both animations lasting 1000 ms and running together. The view and function0
     * go to FadeInListener, so any follow-up action is up to that listener rather than run here.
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

    /** The binding typed for this screen. */
    @Override
    public final SplashBinding getBinding() {
        return (SplashBinding) super.getBinding();
    }

    /**
     * Before each lookup, viewId is set to the id being looked up, so the exception names the
     * first required view that is missing. For example, if img_logo is absent, the message ends
     * with img_logo's resource name.
     */
    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int viewId = R.id.guideline;
        Guideline guideline = (Guideline) helpers.ViewFinder.findView(inflate, R.id.guideline);
        // The guideline must exist even though it is not passed into SplashBinding.
        if (guideline != null) {
            viewId = R.id.img_logo;
            ImageView imageView = (ImageView) helpers.ViewFinder.findView(inflate, R.id.img_logo);
            if (imageView != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                viewId = R.id.progressBar;
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) helpers.ViewFinder.findView(inflate, R.id.progressBar);
                if (linearProgressIndicator != null) {
                    viewId = R.id.tv_sp_name;
                    TextView textView = (TextView) helpers.ViewFinder.findView(inflate, R.id.tv_sp_name);
                    if (textView != null) {
                        viewId = R.id.tv_sync_tips;
                        TextView textView2 = (TextView) helpers.ViewFinder.findView(inflate, R.id.tv_sync_tips);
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
        // Ad setup and the seeding launch happen before the first-run check, so they run on a
        // first launch too.
        AdManager.init(this);
        CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new SeedPlaylistsLambda(this), 3);
        SharedPreferences prefs = AppPrefs.prefs;
        // The flag defaults to true, so a fresh install takes this branch. It is written false
        // before leaving, so the guide appears only once. apply commits the edit asynchronously.
        if (prefs.getBoolean("BASE_KEY11", true)) {
            prefs.edit().putBoolean("BASE_KEY11", false).apply();
            startActivity(new Intent(this, StartGuideActivity.class));
            finish();
        } else {
            lambdas.PlayerActionLambda playerActionLambda = new lambdas.PlayerActionLambda(6, this);
            ImageView imgLogo = ((SplashBinding) getBinding()).imgLogo;
            CoreUtils.checkNotNullWithSuffix(imgLogo, "binding.imgLogo");
            // 4 is View.INVISIBLE, so the views keep their layout space and nothing shifts when
            // they are shown again.
            imgLogo.setVisibility(4);
            TextView tvSpName = ((SplashBinding) getBinding()).tvSpName;
            CoreUtils.checkNotNullWithSuffix(tvSpName, "binding.tvSpName");
            tvSpName.setVisibility(4);
            LinearProgressIndicator progressBar = ((SplashBinding) getBinding()).progressBar;
            CoreUtils.checkNotNullWithSuffix(progressBar, "binding.progressBar");
            progressBar.setVisibility(4);

            ImageView imgLogo1 = ((SplashBinding) getBinding()).imgLogo;
            CoreUtils.checkNotNullWithSuffix(imgLogo1, "binding.imgLogo");
            // Only the logo is animated here. The name and progress bar are not touched again in
            // this method. The completion action gets this activity and playerActionLambda.
            animateIn(imgLogo1, new ProgressViewAction(this, playerActionLambda, 1));

            // Without audio permission, neither loading job starts, and startupJob and syncJob
            // stay null.
            if (Permissions.hasAudioPermission(this)) {
                launchWith = new app.media.PlaylistViewModel(new SongCursorReader(this)).launchWith(this, null);
                startupJob = launchWith;
                launchWith = new MusicViewModel(new VideoLibraryProvider(this, 1)).launchLoad(this);
                syncJob = launchWith;
            }
        }
        Resources resources = getResources();
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        getResources().getDimensionPixelSize(identifier);
        resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));

        // The display size is read in pixels, and its width is stored in the static field o_2.b.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        o_2.b = point.x;
    }
}
