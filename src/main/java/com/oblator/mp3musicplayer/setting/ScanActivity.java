/*
 * Runs a screen where the user picks two scan filters, a duration and a size, then follows a scan
 * through a Lottie animation. inflateBinding builds an AnimatedRadioBinding. setupViews then
 * labels and tints the radio buttons and restores their checked state from shared preferences. It
 * also observes the view model's result and prepares the animation. The screen passes through
 * stages held in scanState, and updateScanUi draws each stage. The items list and scanJob are
 * fields shared between updateScanUi and the coroutine it launches.
 */
package com.oblator.mp3musicplayer.setting;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import app.ui.actions.ThemedActivity;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;

import helpers.DispatcherHolder;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import helpers.LifecycleScopes;

import app.ui.binding.AnimatedRadioBinding;


import androidx.core.content.res.ResourcesCompat;

import functions.IntProvider;

import helpers.CoroutineHelpers;

import java.util.Collection;
import java.util.List;



import app.media.PlaylistViewModel;
import app.media.SongCursorReader;

import app.click.CallbackAdapter;

import app.media3.AppPrefs;

import app.scan.FinishAnimationListener;
import app.scan.ScanClickListener;
import app.scan.ScanModeRadioListener;
import app.scan.ScanPollingCoroutine;
import app.scan.ScanVideoItemsJob;
import app.scan.ScanStartCallback;
import app.scan.SongListCallback;
import app.scan.SongPathUpdater;

import helpers.ListTransforms;

import tasks.UpdateRunnable;

import androidx.viewbinding.ViewBinding;

import helpers.ViewFinder;

public final class ScanActivity extends ThemedActivity {

    /**
     * A cold flow built on ScanPollingCoroutine: nothing runs until something collects it, and
     * flowOn moves the upstream work onto the background dispatcher.
     */
    public final Flow lazyValue;
    public PlaylistViewModel viewModel;
    public List items;
    public CoroutineScope scope;
    /**
     * Stays null until updateScanUi reaches the scanning stage with a non-empty list, and then
     * holds the coroutine it launched.
     */
    public Job scanJob;

    /**
     * Both TypedValues stay empty until setupViews resolves the theme colours into them.
     */
    public final TypedValue primaryColorValue;
    public final TypedValue onPrimaryColorValue;
    /**
     * Starts at 0. updateScanUi draws 0 as the filter choices and 1 as the scanning layout, and
     * for 2 it schedules a delayed update; any other value changes nothing.
     */
    public int scanState;
    public final long delayMillis;

    public ScanActivity() {
        super();
        // Fixed at 3000 ms. items starts as an empty list, so updateScanUi can test it before any
        // scan result arrives.
        this.delayMillis = 3000L;
        this.items = CollectionsKt.emptyList();
        ScanPollingCoroutine pollingCoroutine = new ScanPollingCoroutine(this, null);
        this.lazyValue = FlowKt.flowOn(FlowKt.flow(pollingCoroutine), DispatcherHolder.backgroundDispatcher);
        this.primaryColorValue = new TypedValue();
        this.onPrimaryColorValue = new TypedValue();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout further
        // down for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        // id holds the view looked up last, for the error message below
        int id = R.id.btn_scan;
        // Required views are looked up one after another, and id is set before each lookup. The
        // first null stops the chain, and that view's resource name goes into the exception at the
        // end.
        Button actionButton = (Button) ViewFinder.findView(view, R.id.btn_scan);
        if (actionButton != null) {
            id = R.id.cl_select;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.cl_select);
            if (contentLayout != null) {
                Guideline scanGuide = (Guideline) ViewFinder.findView(view, R.id.guide_scan);
                Guideline scanTextGuide = (Guideline) ViewFinder.findView(view, R.id.guide_scan_text);
                id = R.id.lottieView;
                LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findView(view, R.id.lottieView);
                if (animationView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.rb_100k;
                    RadioButton radioOne = (RadioButton) ViewFinder.findView(view, R.id.rb_100k);
                    if (radioOne != null) {
                        id = R.id.rb_30s;
                        RadioButton radioTwo = (RadioButton) ViewFinder.findView(view, R.id.rb_30s);
                        if (radioTwo != null) {
                            id = R.id.rb_50k;
                            RadioButton radioThree = (RadioButton) ViewFinder.findView(view, R.id.rb_50k);
                            if (radioThree != null) {
                                id = R.id.rb_60s;
                                RadioButton radioFour = (RadioButton) ViewFinder.findView(view, R.id.rb_60s);
                                if (radioFour != null) {
                                    id = R.id.rg_duration;
                                    RadioGroup radioGroupA = (RadioGroup) ViewFinder.findView(view, R.id.rg_duration);
                                    if (radioGroupA != null) {
                                        id = R.id.rg_size;
                                        RadioGroup radioGroupB = (RadioGroup) ViewFinder.findView(view, R.id.rg_size);
                                        if (radioGroupB != null) {
                                            id = R.id.scan_toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.scan_toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tv_ignore_duration;
                                                // These three TextViews must be present for
                                                // inflation to succeed, but they are not passed into
                                                // the binding.
                                                if ((TextView) ViewFinder.findView(view, R.id.tv_ignore_duration) != null) {
                                                    id = R.id.tv_ignore_size;
                                                    if ((TextView) ViewFinder.findView(view, R.id.tv_ignore_size) != null) {
                                                        id = R.id.tv_scan;
                                                        TextView titleText = (TextView) ViewFinder.findView(view, R.id.tv_scan);
                                                        if (titleText != null) {
                                                            id = R.id.tv_scan_description;
                                                            TextView subtitleText = (TextView) ViewFinder.findView(view, R.id.tv_scan_description);
                                                            if (subtitleText != null) {
                                                                id = R.id.tv_select_title;
                                                                if ((TextView) ViewFinder.findView(view, R.id.tv_select_title) != null) {
                                                                    // The argument order must match the
                                                                    // AnimatedRadioBinding constructor: radioOne is
                                                                    // rb_100k, radioTwo rb_30s, radioThree rb_50k and
                                                                    // radioFour rb_60s.
                                                                    return new AnimatedRadioBinding(root, actionButton, contentLayout, animationView,
                                                                            radioOne, radioTwo, radioThree, radioFour, radioGroupA,
                                                                            radioGroupB, toolbar, titleText, subtitleText);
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
            }
        }
        // Reached only after a failed lookup. For example, if rb_50k is missing, id still holds
        // R.id.rb_50k and the message names that entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((AnimatedRadioBinding) this.getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((AnimatedRadioBinding) this.getBinding()).toolbar.setNavigationOnClickListener(new ScanClickListener(this, 0));
        // Each label pairs a number with a localised unit string. The tags set just after carry
        // the same numbers (30, 60, 50, 100) as integers, separate from the displayed text.
        String label = ListTransforms.joinLabel("30 ", this.getString(R.string.sec));
        ((AnimatedRadioBinding) this.getBinding()).radioTwo.setText(label);
        label = ListTransforms.joinLabel("60 ", this.getString(R.string.sec));
        ((AnimatedRadioBinding) this.getBinding()).radioFour.setText(label);
        label = ListTransforms.joinLabel("50 ", this.getString(R.string.k));
        ((AnimatedRadioBinding) this.getBinding()).radioThree.setText(label);
        label = ListTransforms.joinLabel("100 ", this.getString(R.string.k));
        ((AnimatedRadioBinding) this.getBinding()).radioOne.setText(label);
        ((AnimatedRadioBinding) this.getBinding()).radioTwo.setTag(30);
        ((AnimatedRadioBinding) this.getBinding()).radioFour.setTag(60);
        ((AnimatedRadioBinding) this.getBinding()).radioThree.setTag(50);
        ((AnimatedRadioBinding) this.getBinding()).radioOne.setTag(100);
        // Both groups are tinted before their change listeners are attached, so the setChecked
        // calls below already show the themed colours. Index 0 or 1 tells each listener which
        // group it serves.
        RadioGroup radioGroupA = ((AnimatedRadioBinding) this.getBinding()).radioGroupA;
        this.applyRadioTint(radioGroupA);
        RadioGroup radioGroupB = ((AnimatedRadioBinding) this.getBinding()).radioGroupB;
        this.applyRadioTint(radioGroupB);
        ((AnimatedRadioBinding) this.getBinding()).radioGroupA.setOnCheckedChangeListener(new ScanModeRadioListener(0));
        ((AnimatedRadioBinding) this.getBinding()).radioGroupB.setOnCheckedChangeListener(new ScanModeRadioListener(1));
        SharedPreferences prefs = AppPrefs.prefs;
        // BASE_KEY7 picks the duration button. Only the exact default 30 checks the 30 s button,
        // so any other stored number checks the 60 s one: 60, but also 45.
        if (prefs.getInt("BASE_KEY7", 30) == 30) {
            ((AnimatedRadioBinding) this.getBinding()).radioTwo.setChecked(true);
            ((AnimatedRadioBinding) this.getBinding()).radioFour.setChecked(false);
        } else {
            ((AnimatedRadioBinding) this.getBinding()).radioTwo.setChecked(false);
            ((AnimatedRadioBinding) this.getBinding()).radioFour.setChecked(true);
        }

        // BASE_KEY8 works the same way for size: exactly 50 checks the 50 k button, and every
        // other stored value checks 100 k.
        if (prefs.getInt("BASE_KEY8", 50) == 50) {
            ((AnimatedRadioBinding) this.getBinding()).radioThree.setChecked(true);
            ((AnimatedRadioBinding) this.getBinding()).radioOne.setChecked(false);
        } else {
            ((AnimatedRadioBinding) this.getBinding()).radioThree.setChecked(false);
            ((AnimatedRadioBinding) this.getBinding()).radioOne.setChecked(true);
        }

        // The result LiveData is observed with this activity as lifecycle owner. ScanStartCallback
        // therefore gets values only while the screen is at least started, and the observer is
        // removed when the activity is destroyed.
        this.viewModel = new PlaylistViewModel(new SongCursorReader(this));
        LiveData result = this.viewModel.result;
        ScanStartCallback callback = new ScanStartCallback(this);
        CallbackAdapter observer = new CallbackAdapter(16, callback);
        result.observe(this, observer);
        ((AnimatedRadioBinding) this.getBinding()).actionButton.setOnClickListener(new ScanClickListener(this, 1));
        // resolveRefs is true, so attribute references are followed through to the final value
        // kept in each field.
        this.getTheme().resolveAttribute(R.attr.colorPrimary, this.primaryColorValue, true);
        this.getTheme().resolveAttribute(R.attr.colorOnPrimary, this.onPrimaryColorValue, true);
        ((AnimatedRadioBinding) this.getBinding()).animationView.setAnimation("scan.json");
        // Layer names inside scan.json, each paired with the ** wildcard so that every child of
        // the named layer also matches. ScanVideoItemsJob receives them and runs in the lifecycle
        // scope, which cancels it when the activity is destroyed.
        List keyPaths = CoroutineHelpers.listOf(new KeyPath[]{new KeyPath("形状图层 15", "**"), new KeyPath("形状图层 14", "**"), new KeyPath("形状图层 13", "**"), new KeyPath("形状图层 12", "**"), new KeyPath("形状图层 4", "**"), new KeyPath("light", "**"), new KeyPath("line", "**"), new KeyPath("形状图层 3", "**"), new KeyPath("形状图层 2", "**"), new KeyPath("形状图层 1", "**")});
        CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new ScanVideoItemsJob(keyPaths, this, null), 3);
        ((AnimatedRadioBinding) this.getBinding()).animationView.removeAllAnimatorListeners();
        // All animator listeners are cleared first, so running setupViews again leaves a single
        // FinishAnimationListener on the view.
        FinishAnimationListener finishListener = new FinishAnimationListener(1, this, 0);
        ((AnimatedRadioBinding) this.getBinding()).animationView.addAnimatorListener(finishListener);
    }

    /**
     * Gives every direct child that is a RadioButton a bold font and a colour pair: primary when
     * checked, on-surface when unchecked. Other children are skipped, and an empty group is left
     * untouched. The theme colours are resolved again for each button instead of reusing the
     * fields.
     */
    public final void applyRadioTint(RadioGroup radioGroup) {
        int childCount = radioGroup.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = radioGroup.getChildAt(i);
            RadioButton button;
            if (child instanceof RadioButton) {
                button = (RadioButton) child;
            } else {
                button = null;
            }

            if (button != null) {
                TypedValue primaryValue = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.colorPrimary, primaryValue, true);
                TypedValue onSurfaceValue = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.colorOnSurface, onSurfaceValue, true);
                // Checked buttons use the primary colour, unchecked ones the on-surface colour
                ColorStateList colors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{primaryValue.data, onSurfaceValue.data});
                // The same ColorStateList drives both the label colour and the button tint, so
                // text and circle change colour together.
                button.setTypeface(ResourcesCompat.getFont(this, R.font.manrope_bold));
                button.setTextColor(colors);
                button.setButtonTintList(colors);
            }
        }

    }

    // Shows the selection, scanning or finished layout depending on scanState
    public static final void updateScanUi(ScanActivity activity, List items) {
        // scanState is read once at entry, so a stage change made while this runs takes effect on
        // the next call.
        int scanState = activity.scanState;
        if (scanState != 0) {
            if (scanState != 1) {
                if (scanState == 2) {
                    AnimatedRadioBinding binding = (AnimatedRadioBinding) activity.getBinding();
                    // Stage 2 posts UpdateRunnable to the subtitle view's message queue, where it
                    // runs after 1000 ms, and passes it the same items list.
                    UpdateRunnable update = new UpdateRunnable(activity, 28, items);
                    binding.subtitleText.postDelayed(update, 1000L);
                }
            } else {
                TextView titleText = ((AnimatedRadioBinding) activity.getBinding()).titleText;
                CoroutineHelpers.showView(titleText);
                AnimatedRadioBinding binding = (AnimatedRadioBinding) activity.getBinding();
                // Stage 1 shows the title, relabels the button with the scanning string and
                // removes the filter block. With an empty list nothing is launched and scanJob
                // keeps its earlier value.
                String scanning = activity.getString(R.string.scanning);
                binding.actionButton.setText(scanning);
                View contentLayout = ((AnimatedRadioBinding) activity.getBinding()).contentLayout;
                // 8 is View.GONE, so the filter block takes up no layout space while scanning.
                contentLayout.setVisibility(8);
                if (!((Collection) items).isEmpty()) {
                    TextView subtitleText = ((AnimatedRadioBinding) activity.getBinding()).subtitleText;
                    CoroutineHelpers.showView(subtitleText);
                    SongPathUpdater updater = new SongPathUpdater(items, activity, null);
                    // The updater runs in the lifecycle scope. Keeping its Job in scanJob lets
                    // other code reach this run later.
                    activity.scanJob = CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(activity), null, updater, 3);
                }
            }
        } else {
            // Stage 0 restores the starting layout: both texts gone, the filter block shown and
            // the button showing the scan label.
            View titleText = ((AnimatedRadioBinding) activity.getBinding()).titleText;
            titleText.setVisibility(8);
            View subtitleText = ((AnimatedRadioBinding) activity.getBinding()).subtitleText;
            subtitleText.setVisibility(8);
            ConstraintLayout contentLayout = ((AnimatedRadioBinding) activity.getBinding()).contentLayout;
            CoroutineHelpers.showView(contentLayout);
            AnimatedRadioBinding binding = (AnimatedRadioBinding) activity.getBinding();
            String scan = activity.getString(R.string.scan);
            binding.actionButton.setText(scan);
        }

    }

    /**
     * Registers a COLOR_FILTER value callback on every layer keyPath matches, with the colour
     * wrapped in an IntProvider. The binding must already exist, so this only works after
     * inflation.
     */
    public static final void applyFilterCallback(ScanActivity activity, KeyPath keyPath, int color) {
        AnimatedRadioBinding binding = (AnimatedRadioBinding) activity.getBinding();
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        IntProvider colorProvider = new IntProvider(color, 9);
        LottieAnimationView animationView = binding.animationView;
        animationView.addValueCallback(keyPath, filter, colorProvider);
    }
}
