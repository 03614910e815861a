/*
 * One listener class serves three ad slots, chosen by switchValue. Value 0 pairs with
 * NativeAdHelper.shimmerBanner, 1 with NativeAdBinder.shimmerLayout, and any other value with
 * NativeAdBinderHelper.shimmerView. On b (failure) it stops that slot's shimmer and hides the
 * container, on a it moves the guide activity to the next screen, and on d it only logs. The
 * shimmers are static fields read when the callback runs, so the view assigned to them last is the
 * one stopped.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import n8.c_2;
import n8.l_2;

import app.click.StartGuideHolder;

public final class GuideAdListener extends c_2 {

    public final StartGuideHolder guide;
    public final ViewGroup container;
    /**
     * Picks the branch in a, b and d. Any value other than 0 or 1 goes to the default branch.
     */
    public final int switchValue;

    public GuideAdListener(StartGuideHolder guide, LinearLayout container, int switchValue) {
        this.switchValue = switchValue;
        this.guide = guide;
        this.container = container;
    }

    @Override
    public void C() {
    }


    @Override
    public void a() {
        // All three branches do the same thing, so switchValue does not change the outcome here. A
        // null guide means no navigation.
        switch (switchValue) {
            case 0: {
                if (guide != null) guide.activity.goToNextScreen();
                return;
            }
            case 1: {
                if (guide != null) guide.activity.goToNextScreen();
                return;
            }
            default: {
                if (guide != null) guide.activity.goToNextScreen();
                return;
            }
        }
    }

    @Override
    public void b(l_2 loadAdError) {
        // For example, switchValue 1 stops NativeAdBinder.shimmerLayout, while switchValue 5 stops
        // NativeAdBinderHelper.shimmerView.
        switch (switchValue) {
            case 0: {
                Log.e("AdmobTest", " loadAdError ； " + loadAdError);
                ShimmerFrameLayout shimmer = NativeAdHelper.shimmerBanner;
                if (shimmer != null) shimmer.stopShimmer();
                // GONE takes the failed slot out of layout so it uses no space.
                if (container != null) container.setVisibility(View.GONE);
                return;
            }
            case 1: {
                Log.e("AdmobTest", " loadAdError ； " + loadAdError);
                ShimmerFrameLayout shimmer = NativeAdBinder.shimmerLayout;
                if (shimmer != null) shimmer.stopShimmer();
                if (container != null) container.setVisibility(View.GONE);
                return;
            }
            default: {
                Log.e("AdmobTest", " loadAdError ； " + loadAdError);
                ShimmerFrameLayout shimmer = NativeAdBinderHelper.shimmerView;
                if (shimmer != null) shimmer.stopShimmer();
                if (container != null) container.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public void c() {
    }


    @Override
    public void d() {
        switch (switchValue) {
            case 0: {
                Log.e("AdmobTest", " onAdLoaded ； ");
                return;
            }
            case 1: {
                Log.e("AdmobTest", " onAdLoaded ； ");
                return;
            }
            default: {
                Log.e("AdmobTest", " onAdLoaded ； ");
                return;
            }
        }
    }

    @Override
    public void f() {
    }

}
