/*
 * Runs the now-playing screen. setupViews creates a playback controller tied to this lifecycle and
 * shows the speed label when playback is not at 1.0. In landscape it puts the player and lyrics
 * fragments side by side; in portrait it uses a two-tab pager. It then wires the top-bar buttons
 * and attaches a banner ad observer. The activity registers with the default EventBus in
 * setupViews and unregisters in onDestroy, so a QueueClearEvent posted anywhere closes it through
 * finish. finish logs the orientation to Firebase Analytics and, on about half of its calls, asks
 * the interstitial manager to show an ad before the exit animation.
 */
package com.oblator.mp3musicplayer.player;

import compat.ActivityTransitionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utils.DisplayUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import helpers.CoroutineHelpers;

import app.playback.MediaControllerManager;
import media.PlaybackFeature;
import app.playback.PlayerClickListener;
import app.playback.PlayerPageChangeCallback;

import events.QueueClearEvent;

import handlers.ActivityHandler;

import app.lyrics.LyricsFragment;
import app.lyrics.PlayerFragment;

import java.util.Random;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import helpers.MediaControllerProvider;

import app.media3.AppPrefs;

import app.click.MainPagerAdapter;


import app.ui.actions.MediaDeleteActivity;

import callbacks.ActivityCallback;


import ads.AdmobBannerManager;
import ads.InterstitialAdManager;

import app.ui.binding.PlayerActivityBinding;

public final class PlayerActivity extends MediaDeleteActivity {
    public static final MediaControllerProvider companion = new MediaControllerProvider(8, 0);
    /**
     * Single instance that backs the PlayerActivity.Companion.start and open launch calls.
     */
    public static final Companion Companion = new Companion();
    public MainPagerAdapter pagerAdapter;
    public final String tag = "PlayerActivity";
    public MediaControllerManager stateHolder;


    /**
     * String resource ids indexed by pager position: position 0 is the song page and position 1
     * the lyrics page.
     */
    public final Integer[] tabTitles = {
            Integer.valueOf((int) R.string.song),
            Integer.valueOf((int) R.string.lyrics)
    };

    public Song currentSong;

    public ActivityCallback callback;

    // Set by PlayerFragment; receives the song info that PlayerCallback mode 1 gets for the
    // current song.
    public Function1<Object, Unit> helper;

    public PlayerActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // The ad container and the two side-pane containers are looked up without a check, so
        // their binding fields can be null; setupViews checks adContainer before using it.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container_left);
        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container_right);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the id being checked, so the exception at the end names the first required view
        // that is missing. Close, lyrics help, more, tab layout and top view are required.
        int i = R.id.player_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.player_close);
        if (imageView != null) {
            i = R.id.player_lyrics_help;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.player_lyrics_help);
            if (imageView2 != null) {
                i = R.id.player_more;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.player_more);
                if (imageView3 != null) {
                    i = R.id.player_tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.player_tab_layout);
                    if (tabLayout != null) {
                        i = R.id.player_top_view;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.player_top_view);
                        if (constraintLayout2 != null) {
                            // The pager and the speed label are optional and may be null here;
                            // setupViews null-checks both before using them.
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.player_viewpager);
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.separator);
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_speed);
                            return new PlayerActivityBinding(constraintLayout, linearLayout, frameLayout, frameLayout2, imageView, imageView2, imageView3, tabLayout, viewPager2, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the last id tried
        // into its name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Edit mode has no effect on this screen.
     */
    @Override
    public final void setEditMode(boolean z) {
    }

    /** Opens the now-playing screen. */
    public static void start(Context context) {
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        Intent intent = new Intent(context, PlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Kotlin-companion style launcher: PlayerActivity.Companion.start(context). */
    public static final class Companion {
        public final void start(Context context) {
            PlayerActivity.start(context);
        }

        public final void open(Context context) {
            PlayerActivity.start(context);
        }
    }

    /** Landscape shows the song and lyrics panes side by side instead of the pager. */
    public final boolean isLandscape() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return getResources().getConfiguration().orientation == 2;
    }

    /** The more sheet's "delete from device" for the given songs: asks, then deletes. */
    public final void addToPlaylist(List songs) {
        confirmDelete(songs);
    }

    /**
     * Each PlayerClickListener gets this activity and a different code: 0 for close, 1 for more, 2
     * for lyrics help.
     */
    public final void setupClickListeners() {
        ((PlayerActivityBinding) getBinding()).playerClose.setOnClickListener(new PlayerClickListener(this, 0));
        ((PlayerActivityBinding) getBinding()).playerMore.setOnClickListener(new PlayerClickListener(this, 1));

        View view = ((PlayerActivityBinding) getBinding()).playerLyricsHelp;
        if (view != null) {
            view.setOnClickListener(new PlayerClickListener(this, 2));
        }
    }

    /**
     * With true, the more button is shown and clickable and lyrics help is GONE (8). With false,
     * more becomes unclickable and INVISIBLE (4), keeping its space in the bar, and lyrics help is
     * shown.
     */
    public final void setLyricsHelpVisible(boolean z) {
        if (z) {
            ((PlayerActivityBinding) getBinding()).playerMore.setClickable(true);
            ImageView imageView = ((PlayerActivityBinding) getBinding()).playerMore;
            CoroutineHelpers.show(imageView);
            View view = ((PlayerActivityBinding) getBinding()).playerLyricsHelp;
            view.setVisibility(8);
        } else {
            ((PlayerActivityBinding) getBinding()).playerMore.setClickable(false);
            ImageView imageView2 = ((PlayerActivityBinding) getBinding()).playerMore;
            imageView2.setVisibility(4);
            ImageView imageView3 = ((PlayerActivityBinding) getBinding()).playerLyricsHelp;
            CoroutineHelpers.show(imageView3);
        }
    }

    @Override
    public final void setupViews() {
        Lifecycle lifecycle = getLifecycle();
        // The controller manager is bound to this activity's lifecycle and gets
        // PlaybackFeature.INSTANCE; QueueActivity passes null instead.
        this.stateHolder = MediaControllerManager.defaultConfig.create(this, lifecycle, PlaybackFeature.INSTANCE);

        TextView textView = ((PlayerActivityBinding) getBinding()).tvSpeed;
        // The label shows only when the scale differs from exactly 1.0. For example, 1.5 displays
        // "1.5X", while 1.0 hides the label with GONE.
        if (AppPrefs.getScale() == 1.0f) {
            if (textView != null) {
                textView.setVisibility(8);
            }
        } else {
            if (textView != null) {
                CoroutineHelpers.show(textView);
            }
            if (textView != null) {
                textView.setText(AppPrefs.getScale() + "X");
            }
        }
        // API 34 and above use the transition helper; older versions apply the slide-from-bottom
        // animations directly.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.overrideTransitionLeave(this);
        } else {
            overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        }

        // Balanced by unregister in onDestroy; onQueueCleaqrEvent is the subscriber this
        // registration delivers to.
        EventBus.getDefault().register(this);

        // Landscape gets both fragments in one transaction. Otherwise, if DisplayUtils.isPortrait
        // is true, the pager is used. If neither holds, no content is attached.
        boolean z = false;
        if (getResources().getConfiguration().orientation == 2) {
            z = true;
        }
        if (z) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace rather than add, so a container never ends up holding two fragments.
            transaction.replace(R.id.fragment_container_left, new PlayerFragment(), null);
            transaction.replace(R.id.fragment_container_right, new LyricsFragment(), null);
            transaction.commit();
        } else if (DisplayUtils.isPortrait(this)) {
            this.pagerAdapter = new MainPagerAdapter(this, this);
            ViewPager2 viewPager2 = ((PlayerActivityBinding) getBinding()).playerViewpager;
            if (viewPager2 != null) {
                viewPager2.setAdapter(this.pagerAdapter);
            }
            ViewPager2 viewPager22 = ((PlayerActivityBinding) getBinding()).playerViewpager;
            if (viewPager22 != null) {
                // Keeps pages up to two positions away alive, so swiping between song and lyrics
                // does not recreate them.
                viewPager22.setOffscreenPageLimit(2);
            }
            ViewPager2 viewPager23 = ((PlayerActivityBinding) getBinding()).playerViewpager;
            if (viewPager23 != null) {
                viewPager23.registerOnPageChangeCallback(new PlayerPageChangeCallback(this));
            }
            // The mediator keeps tab selection and pager position in sync; tabs are configured by
            // the handler built with code 20.
            new TabLayoutMediator(((PlayerActivityBinding) getBinding()).playerTabLayout, ((PlayerActivityBinding) getBinding()).playerViewpager, new ActivityHandler(20, this)).attach();
        }
        // Any exception while wiring listeners is swallowed, so the banner setup below still runs.
        try {
            setupClickListeners();
        } catch (Exception unused) {
        }

        // Install age in whole days is (now − first install) / 86,400,000 ms, truncated to int; 36
        // hours gives 1. If the package lookup fails, j2 stays 0 and the result is days since the
        // epoch.
        long j2 = 0;
        try {
            j2 = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (Exception unused2) {
        }
        int currentTimeMillis = (int) ((System.currentTimeMillis() - j2) / 86400000);
        // Always true: the banner is set up whatever the install age
        if ((currentTimeMillis < 1 || currentTimeMillis >= 1) && ((PlayerActivityBinding) getBinding()).adContainer != null) {
            // The banner manager is given its container, activity and ad view, then added as a
            // lifecycle observer so it follows this activity's lifecycle callbacks.
            LinearLayout linearLayout = ((PlayerActivityBinding) getBinding()).adContainer;
            AdmobBannerManager bannerManager = new AdmobBannerManager();
            bannerManager.container = linearLayout;
            bannerManager.activity = this;
            bannerManager.adView = new n8.i_2(this);
            lifecycle.addObserver(bannerManager);
        }
    }

    @Override
    public final void finish() {
        // One event is logged whose name and single "ok" parameter both name the orientation. When
        // neither check matches, nothing is logged.
        if (DisplayUtils.isPortrait(this)) {
            AppContext context = AppContext.instance;

            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("play_portrait", "ok");
            instance.logEvent("play_portrait", bundle);
        } else if (getResources().getConfiguration().orientation == 2) {
            AppContext context2 = AppContext.instance;

            FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context2);
            Bundle bundle2 = new Bundle();
            bundle2.putString("play_landscape", "ok");
            instance2.logEvent("play_landscape", bundle2);
        }
        // super.finish runs before the ad chance and the exit animation below.
        super.finish();

        // nextInt(100) + 1 gives 1 to 100, so the values 1 to 50 (50 of 100) try the interstitial.
        int nextInt = new Random().nextInt(100) + 1;
        if (nextInt <= 50) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(this);
            if (interstitialAdManager != null) {
                interstitialAdManager.showAd(false);
            }
        }
        // Applied after finish so it replaces the default exit transition.
        CoroutineHelpers.applyFinishAnimation(this);
    }

    @Override
    public final void onDestroy() {
        // Removes this activity from the bus so a destroyed screen receives no more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. A QueueClearEvent, such as the one QueueActivity.clearQueue posts,
     * closes this screen through the same finish path, including analytics and the possible ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueueCleaqrEvent(QueueClearEvent queueClearEvent) {
        finish();
    }
}
