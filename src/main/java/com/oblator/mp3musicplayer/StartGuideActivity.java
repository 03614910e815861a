package com.oblator.mp3musicplayer;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdConfigHolder;
import ads.NativeAdHelper;

import app.media3.Permissions;
import app.ui.actions.ThemedActivity;
import app.ui.binding.StartGuideBinding;
import app.ui.list.AdManager;
import app.ui.list.GuidePageAdapter;
import app.ui.list.GuidePageData;
import app.ui2.ClickDispatcher;
import app.util.CoreUtils;

import com.google.android.gms.internal.ads.zt1;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import config.AdConfig;

import helpers.CoroutineHelpers;

import java.util.List;

import transitions.EdgeToEdge;

import viewbinding.ViewBinding;

/**
 * Onboarding screen with a three-page pager. The start button moves on to permission or main.
 */
public final class StartGuideActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final ViewBinding inflateBinding() {
        StartGuideBinding startGuideBinding;
        View inflate = getLayoutInflater().inflate(R.layout.activity_start_guide, null, false);
        // ad_container is optional, unlike the views below. The binding may carry null, which
        // setupViews checks.
        LinearLayout linearLayout = (LinearLayout) views.ViewFinder.findView(inflate, R.id.ad_container);
        // i tracks the view being looked up, so the exception names the first missing required
        // view.
        int i = R.id.guide_pager;
        Banner banner = (Banner) views.ViewFinder.findView(inflate, R.id.guide_pager);
        if (banner != null) {
            i = R.id.indicator;
            CircleIndicator circleIndicator = (CircleIndicator) views.ViewFinder.findView(inflate, R.id.indicator);
            if (circleIndicator != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_start;
                MaterialButton materialButton = (MaterialButton) views.ViewFinder.findView(inflate, R.id.tv_start);
                if (materialButton != null) {
                    startGuideBinding = new StartGuideBinding(constraintLayout, linearLayout, banner, circleIndicator, materialButton);
                    return startGuideBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void finish() {
        // Coroutines tied to this activity are cancelled on every exit path that goes through
        // finish().
        super.finish();
        CoroutineHelpers.cancelAll(this);
    }

    /**
     * Without audio permission the user goes to PermissionActivity, otherwise to MainActivity.
     * Calling finish() keeps the guide off the back stack.
     */
    public final void goToNextScreen() {
        Intent intent = !Permissions.hasAudioPermission(this) ? new Intent(this, PermissionActivity.class) : new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void setupViews() {
        // API 34 and above gets edge-to-edge. Older versions get the slide transition instead.
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdge.enable(this);
        } else {
            overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        }

        LinearLayout adContainer = ((StartGuideBinding) getBinding()).adContainer;
        // Skipped when the layout has no ad container.
        if (adContainer != null) {
            NativeAdHelper defaults = NativeAdHelper.defaults;
            defaults.show(this, adContainer, null);
        }
        AdConfig adConfig = AdConfigHolder.config;
        AdManager.init(this);
        StartGuideBinding startGuideBinding = (StartGuideBinding) getBinding();
        ClickDispatcher clickDispatcher = new ClickDispatcher(10, this);
        startGuideBinding.tvStart.setOnClickListener(clickDispatcher);

        // Array order is page order. Each page pairs a drawable with its title string.
        GuidePageData[] pages = new GuidePageData[3];
        String string = getString(R.string.guide_title_1);
        CoreUtils.checkNotNullWithSuffix(string, "getString(R.string.guide_title_1)");
        pages[0] = new GuidePageData(R.drawable.guide1, string);
        String string2 = getString(R.string.guide_title_2);
        CoreUtils.checkNotNullWithSuffix(string2, "getString(R.string.guide_title_2)");
        pages[1] = new GuidePageData(R.drawable.guide2, string2);
        String string3 = getString(R.string.guide_title_3);
        CoreUtils.checkNotNullWithSuffix(string3, "getString(R.string.guide_title_3)");
        pages[2] = new GuidePageData(R.drawable.guide3, string3);
        List list = CoroutineHelpers.asList(pages);
        // Auto-loop is turned off below, so pages change only when the user swipes.
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(list);
        ((StartGuideBinding) getBinding()).guidePager.isAutoLoop(false).setAdapter(guidePageAdapter, false).setIndicator(((StartGuideBinding) getBinding()).indicator, false);
        ((StartGuideBinding) getBinding()).guidePager.setBannerGalleryEffect(30, 10);

        StartGuideBinding normalBinding = (StartGuideBinding) getBinding();
        int normalColor = zt1.z(this, R.attr.colorPrimary, compat.ColorCompat.getColor(this, R.color.black));
        normalBinding.guidePager.setIndicatorNormalColor(normalColor);
        StartGuideBinding selectedBinding = (StartGuideBinding) getBinding();
        int selectedColor = zt1.z(this, R.attr.colorOnPrimary, compat.ColorCompat.getColor(this, R.color.white));
        selectedBinding.guidePager.setIndicatorSelectedColor(selectedColor);
    }
}
