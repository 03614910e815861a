/*
 * Puts one native ad into a given container, first storing the skeleton and its shimmer in static
 * fields of one of two helper classes chosen by kind. show does the work and loadAd only forwards
 * to it. The loaded-ad callback swaps the skeleton for a filled ad view, and the failure listener
 * gets the same container and guide.
 */
package p9;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.hp;
import com.oblator.mp3musicplayer.R;

import ads.GuideAdListener;
import ads.NativeAdBinderHelper;
import ads.NativeAdHelper;
import app.click.StartGuideHolder;

/**
 * Companion of the native ad helpers: kind 23 is NativeAdHelper's (start guide, language screen),
 * kind 24 NativeAdBinderHelper's (permission screen). Loads one native ad into a container: a
 * shimmer skeleton first, the ad view when it loads; a failure is handled by GuideAdListener.
 */
public final class MediaControllerProvider {
    /**
     * Kind 23 picks NativeAdHelper's fields and populate method; any other value picks
     * NativeAdBinderHelper's.
     */
    public final int kind;
    public final int flags;

    public MediaControllerProvider(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public final void loadAd(final Activity activity, final LinearLayout container, StartGuideHolder guide) {
        show(activity, container, guide);
    }

    public final void show(final Activity activity, final LinearLayout container, StartGuideHolder guide) {
        // Inflated without a parent; the container supplies its layout params at addView.
        View skeleton = LayoutInflater.from(activity).inflate(R.layout.skeleton_native_main, null);
        final ShimmerFrameLayout shimmer = skeleton.findViewById(R.id.shimmer_main);
        if (kind == 23) {
            NativeAdHelper.bannerView = skeleton;
            NativeAdHelper.shimmerBanner = shimmer;
        } else {
            NativeAdBinderHelper.placeholder = skeleton;
            NativeAdBinderHelper.shimmerView = shimmer;
        }
        // Clearing first leaves one child, so an earlier skeleton or ad is dropped.
        container.removeAllViews();
        container.addView(skeleton);
        // Shimmer is null if the layout has no shimmer_main; then no animation is started or
        // stopped.
        if (shimmer != null) shimmer.startShimmer();

        n8.d_2 builder = new n8.d_2(activity, "ca-app-pub-0000000000000000/0000000000");
        // Runs later, when an ad arrives, so the activity may be gone by then.
        builder.b(nativeAd -> {
            // A screen closed meanwhile gets no ad view.
            if (activity.isDestroyed() || activity.isFinishing()) {
                nativeAd.destroy();
                return;
            }
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_ad_view, null);
            if (kind == 23) {
                NativeAdHelper.populateNativeAdView(adView, (hp) nativeAd);
            } else {
                NativeAdBinderHelper.NativeAdBinderHelper.bindNativeAdView(adView, (hp) nativeAd);
            }
            if (shimmer != null) shimmer.stopShimmer();
            container.removeAllViews();
            container.addView(adView);
        });
        // The last argument is 0 for kind 23 and 2 for every other kind.
        builder.c(new GuideAdListener(guide, container, kind == 23 ? 0 : 2));
        // Both handlers are set before this chained call, which issues the request.
        builder.a().a(new n8.g_2(new n8.f_2()));
    }
}
