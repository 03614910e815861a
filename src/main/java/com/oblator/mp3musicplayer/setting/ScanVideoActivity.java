/*
 * Runs a video scan screen with a selectable list of paths, a select-all row, an action button and
 * the same Lottie scan animation. inflateBinding builds a ScanVideoActivityBinding. setupViews
 * creates the view model and list adapter, and attaches two LiveData observers: one loads buckets
 * from the library, the other reacts to the scan result. scanState, items and scanJob are shared
 * with updateScanUi, which draws the selection, scanning and finished stages.
 */
package com.oblator.mp3musicplayer.setting;

import app.ui.list.VideoPathAdapter;

import android.graphics.ColorFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ThemedActivity;

import app.util.CoreUtils;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;

import kotlin.coroutines.EmptyCoroutineContext;

import helpers.DispatcherHolder;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import helpers.LifecycleScopes;

import app.ui.binding.ScanVideoActivityBinding;


import functions.IntProvider;

import helpers.CoroutineHelpers;

import java.util.Collection;
import java.util.List;


import app.sync.MusicViewModel;


import app.click.CallbackAdapter;

import app.scan.FinishAnimationListener;
import app.scan.PollingLoop;
import app.scan.ScanVideoClickListener;
import app.scan.ScanVideoListRefresher;
import app.scan.VideoListCallback;
import app.scan.VideoScanStartCallback;
import app.scan.VideoPathUpdater;

import selection.SelectionListener;

import tasks.UpdateRunnable;

import app.playback.VideoLibraryProvider;

import androidx.viewbinding.ViewBinding;

import helpers.ViewFinder;

public final class ScanVideoActivity extends ThemedActivity {
    /**
     * Equals the scanState value that updateScanUi draws as the selection layout.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * A cold flow over PollingLoop: it starts only when collected, and its upstream runs on the
     * background dispatcher.
     */
    public final Flow lazyValue;
    public MusicViewModel viewModel;
    public List items;
    public CoroutineScope scope;
    public Job scanJob;
    /**
     * viewModel and pathAdapter are null until setupViews creates them.
     */
    public VideoPathAdapter pathAdapter;
    public final TypedValue primaryColorValue;
    public final TypedValue onPrimaryColorValue;
    public int scanState;
    public final long delayMillis;

    public boolean autoStart;

    public ScanVideoActivity() {
        super();
        // Set to 3000 ms here. items starts empty, and autoStart starts true below.
        this.delayMillis = 3000L;
        this.items = CollectionsKt.emptyList();
        PollingLoop pollingLoop = new PollingLoop(this, null);
        this.lazyValue = FlowKt.flowOn(FlowKt.flow(pollingLoop), DispatcherHolder.backgroundDispatcher);
        this.primaryColorValue = new TypedValue();
        this.onPrimaryColorValue = new TypedValue();
        this.autoStart = true;
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent; the root view is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_scan_video, null, false);
        // id holds the view looked up last, for the error message below
        int id = R.id.btn_scan;
        // id is updated before each lookup, so the first missing view stops the chain and is named
        // in the exception at the end.
        Button actionButton = (Button) ViewFinder.findView(view, R.id.btn_scan);
        if (actionButton != null) {
            id = R.id.cl_select;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.cl_select);
            if (contentLayout != null) {
                id = R.id.iv_check_all;
                ImageView checkAllIcon = (ImageView) ViewFinder.findView(view, R.id.iv_check_all);
                if (checkAllIcon != null) {
                    id = R.id.ll_select_all;
                    LinearLayout selectAllLayout = (LinearLayout) ViewFinder.findView(view, R.id.ll_select_all);
                    if (selectAllLayout != null) {
                        id = R.id.lottieView;
                        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findView(view, R.id.lottieView);
                        if (animationView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.rv_path;
                            RecyclerView pathList = (RecyclerView) ViewFinder.findView(view, R.id.rv_path);
                            if (pathList != null) {
                                id = R.id.scan_toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.scan_toolbar);
                                if (toolbar != null) {
                                    id = R.id.tv_scan;
                                    TextView titleText = (TextView) ViewFinder.findView(view, R.id.tv_scan);
                                    if (titleText != null) {
                                        id = R.id.tv_scan_description;
                                        TextView subtitleText = (TextView) ViewFinder.findView(view, R.id.tv_scan_description);
                                        if (subtitleText != null) {
                                            // The argument order must match the
                                            // ScanVideoActivityBinding constructor.
                                            return new ScanVideoActivityBinding(root, actionButton, contentLayout, checkAllIcon,
                                                    selectAllLayout, animationView, pathList, toolbar, titleText, subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, a missing rv_path leaves id at
        // R.id.rv_path.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((ScanVideoActivityBinding) this.getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((ScanVideoActivityBinding) this.getBinding()).toolbar.setNavigationOnClickListener(new ScanVideoClickListener(this, 0));
        // The adapter's SelectionListener is built on this activity, so selection changes in the
        // list are reported back to it.
        this.viewModel = new MusicViewModel(new VideoLibraryProvider(this, 1));
        this.pathAdapter = new VideoPathAdapter(this, new SelectionListener(14, this));
        MusicViewModel model = this.viewModel;
        // Guards the view model read before its repository is taken.
        CoreUtils.checkNotNull(model);
        VideoLibraryProvider repository = model.getRepository();
        BucketLoader loader = new BucketLoader(this, repository, null);
        // The liveData builder runs BucketLoader once the LiveData has an active observer. After
        // the last observer leaves, it waits 5000 ms before cancelling the loader, so a quick
        // configuration change does not restart the load.
        LiveData buckets = androidx.lifecycle.CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, loader);
        VideoListCallback bucketsCallback = new VideoListCallback(this);
        CallbackAdapter observer = new CallbackAdapter(17, bucketsCallback);
        buckets.observe(this, observer);
        model = this.viewModel;
        CoreUtils.checkNotNull(model);
        LiveData result = model.getResult();
        VideoScanStartCallback resultCallback = new VideoScanStartCallback(this);
        observer = new CallbackAdapter(17, resultCallback);
        // Observed with this activity as owner, like the bucket list. The listeners that follow
        // use index 1 for the select-all row and 2 for the action button; the navigation icon took
        // 0.
        result.observe(this, observer);
        ((ScanVideoActivityBinding) this.getBinding()).selectAllLayout.setOnClickListener(new ScanVideoClickListener(this, 1));
        ((ScanVideoActivityBinding) this.getBinding()).pathList.setAdapter(this.pathAdapter);
        ((ScanVideoActivityBinding) this.getBinding()).actionButton.setOnClickListener(new ScanVideoClickListener(this, 2));
        this.getTheme().resolveAttribute(R.attr.colorPrimary, this.primaryColorValue, true);
        this.getTheme().resolveAttribute(R.attr.colorOnPrimary, this.onPrimaryColorValue, true);
        ((ScanVideoActivityBinding) this.getBinding()).animationView.setAnimation("scan.json");
        // Layer names in scan.json, each with the ** wildcard to include child layers.
        // ScanVideoListRefresher is launched in the lifecycle scope and is cancelled when the
        // activity is destroyed.
        List keyPaths = CoroutineHelpers.listOf(new KeyPath[]{new KeyPath("形状图层 15", "**"), new KeyPath("形状图层 14", "**"), new KeyPath("形状图层 13", "**"), new KeyPath("形状图层 12", "**"), new KeyPath("形状图层 4", "**"), new KeyPath("light", "**"), new KeyPath("line", "**"), new KeyPath("形状图层 3", "**"), new KeyPath("形状图层 2", "**"), new KeyPath("形状图层 1", "**")});
        CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new ScanVideoListRefresher(keyPaths, this, null), 3);
        ((ScanVideoActivityBinding) this.getBinding()).animationView.removeAllAnimatorListeners();
        // Existing animator listeners are removed first, so only this listener stays attached.
        FinishAnimationListener finishListener = new FinishAnimationListener(1, this, 1);
        ((ScanVideoActivityBinding) this.getBinding()).animationView.addAnimatorListener(finishListener);
    }

    // Shows the selection, scanning or finished layout depending on scanState
    public static final void updateScanUi(ScanVideoActivity activity, List items) {
        // scanState is read once at entry; values other than 0, 1 or 2 leave the UI as it is.
        int scanState = activity.scanState;
        if (scanState != 0) {
            if (scanState != 1) {
                if (scanState == 2) {
                    ScanVideoActivityBinding binding = (ScanVideoActivityBinding) activity.getBinding();
                    // Stage 2 hands the items list to UpdateRunnable, which runs 1000 ms later
                    // from the subtitle view's queue.
                    UpdateRunnable update = new UpdateRunnable(activity, 29, items);
                    binding.subtitleText.postDelayed(update, 1000L);
                }
            } else {
                TextView titleText = ((ScanVideoActivityBinding) activity.getBinding()).titleText;
                CoroutineHelpers.showView(titleText);
                ScanVideoActivityBinding binding = (ScanVideoActivityBinding) activity.getBinding();
                // Stage 1 relabels the button and sets the selection block to View.GONE (8).
                // VideoPathUpdater is launched only for a non-empty list, and its Job replaces
                // scanJob.
                String scanning = activity.getString(R.string.scanning);
                binding.actionButton.setText(scanning);
                View contentLayout = ((ScanVideoActivityBinding) activity.getBinding()).contentLayout;
                contentLayout.setVisibility(8);
                if (!((Collection) items).isEmpty()) {
                    TextView subtitleText = ((ScanVideoActivityBinding) activity.getBinding()).subtitleText;
                    CoroutineHelpers.showView(subtitleText);
                    VideoPathUpdater updater = new VideoPathUpdater(items, activity, null);
                    activity.scanJob = CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(activity), null, updater, 3);
                }
            }
        } else {
            // Stage 0 hides both texts, shows the selection block again and resets the button to
            // the scan label.
            View titleText = ((ScanVideoActivityBinding) activity.getBinding()).titleText;
            titleText.setVisibility(8);
            View subtitleText = ((ScanVideoActivityBinding) activity.getBinding()).subtitleText;
            subtitleText.setVisibility(8);
            ConstraintLayout contentLayout = ((ScanVideoActivityBinding) activity.getBinding()).contentLayout;
            CoroutineHelpers.showView(contentLayout);
            ScanVideoActivityBinding binding = (ScanVideoActivityBinding) activity.getBinding();
            String scan = activity.getString(R.string.scan);
            binding.actionButton.setText(scan);
        }

    }

    /**
     * Adds a COLOR_FILTER value callback for the layers keyPath matches, with the colour wrapped
     * in an IntProvider; the binding must already be inflated.
     */
    public static final void applyFilterCallback(ScanVideoActivity activity, KeyPath keyPath, int color) {
        ScanVideoActivityBinding binding = (ScanVideoActivityBinding) activity.getBinding();
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        IntProvider colorProvider = new IntProvider(color, 10);
        LottieAnimationView animationView = binding.animationView;
        animationView.addValueCallback(keyPath, filter, colorProvider);
    }
}
