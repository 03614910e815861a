/*
 * Presents the first-run guide. setupViews fills a three-page pager, shows a native ad when the
 * optional ad container exists, and wires the start button to a ClickDispatcher. goToNextScreen
 * chooses the next screen by audio permission and then finishes this one; onAdClosed is one of its
 * callers. finish is overridden so that every close, whatever triggers it, also calls
 * CoroutineHelpers.cancelAll on this activity.
 */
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

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import config.AdConfig;

import helpers.CoroutineHelpers;

import java.util.List;

import androidx.viewbinding.ViewBinding;

public final class StartGuideActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final ViewBinding inflateBinding() {
        StartGuideBinding startGuideBinding;
        View inflate = getLayoutInflater().inflate(R.layout.activity_start_guide, null, false);
        // ad_container is looked up but is not required. A missing one puts null into the binding,
        // and setupViews checks for that before showing the ad.
        LinearLayout linearLayout = (LinearLayout) helpers.ViewFinder.findView(inflate, R.id.ad_container);
        // i tracks the id currently being looked up, so the exception names the first required
        // view that is missing.
        int i = R.id.guide_pager;
        Banner banner = (Banner) helpers.ViewFinder.findView(inflate, R.id.guide_pager);
        if (banner != null) {
            i = R.id.indicator;
            CircleIndicator circleIndicator = (CircleIndicator) helpers.ViewFinder.findView(inflate, R.id.indicator);
            if (circleIndicator != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_start;
                MaterialButton materialButton = (MaterialButton) helpers.ViewFinder.findView(inflate, R.id.tv_start);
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
        super.finish();
        // This runs after the standard finish, so it also applies when goToNextScreen closes the
        // guide.
        CoroutineHelpers.cancelAll(this);
    }

    public final void goToNextScreen() {
        // With permission missing, the user goes to PermissionActivity to grant it; with
        // permission granted, the user goes straight to MainActivity.
        Intent intent = !Permissions.hasAudioPermission(this) ? new Intent(this, PermissionActivity.class) : new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /** The guide's interstitial was closed (StartGuideHolder via SwitchTask): move on. */
    public final void onAdClosed() {
        goToNextScreen();
    }

    @Override
    public final void setupViews() {
        // From API 34 the window draws edge to edge. Below that, the bottom slide transition is
        // applied instead, so each launch gets exactly one of the two.
        if (Build.VERSION.SDK_INT >= 34) {
            EdgeToEdge.enable(this);
        } else {
            overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        }

        LinearLayout adContainer = ((StartGuideBinding) getBinding()).adContainer;
        // The native ad is shown only when the layout provides the container.
        if (adContainer != null) {
            p9.MediaControllerProvider defaults = NativeAdHelper.defaults;
            defaults.show(this, adContainer, null);
        }
        AdConfig adConfig = AdConfigHolder.config;
        AdManager.init(this);
        StartGuideBinding startGuideBinding = (StartGuideBinding) getBinding();
        ClickDispatcher clickDispatcher = new ClickDispatcher(10, this);
        startGuideBinding.tvStart.setOnClickListener(clickDispatcher);

        // Three pages, each pairing a drawable with a title string, in order guide1, guide2,
        // guide3.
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
        // The pager is set not to loop automatically, is given this adapter, and is tied to the
        // indicator. A gallery effect is then applied.
        GuidePageAdapter guidePageAdapter = new GuidePageAdapter(list);
        ((StartGuideBinding) getBinding()).guidePager.isAutoLoop(false).setAdapter(guidePageAdapter, false).setIndicator(((StartGuideBinding) getBinding()).indicator, false);
        ((StartGuideBinding) getBinding()).guidePager.setBannerGalleryEffect(30, 10);

        StartGuideBinding normalBinding = (StartGuideBinding) getBinding();
        // Unselected indicator dots use the theme's colorPrimary, falling back to black if the
        // theme does not define it. The selected dot uses colorOnPrimary, falling back to white.
        int normalColor = MaterialColors.getColor(this, R.attr.colorPrimary, ContextCompat.getColor(this, R.color.black));
        normalBinding.guidePager.setIndicatorNormalColor(normalColor);
        StartGuideBinding selectedBinding = (StartGuideBinding) getBinding();
        int selectedColor = MaterialColors.getColor(this, R.attr.colorOnPrimary, ContextCompat.getColor(this, R.color.white));
        selectedBinding.guidePager.setIndicatorSelectedColor(selectedColor);
    }
}
