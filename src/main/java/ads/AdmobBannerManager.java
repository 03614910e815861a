package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblator.mp3musicplayer.R;

import n8.h_2;
import n8.i_2;

/**
 * Fields activity, container and adView are set by the caller before onCreate runs. Skeleton inflation
 * needs a non-null context.
 */
public final class AdmobBannerManager implements DefaultLifecycleObserver {

    public final String tag = "AdmobBannerWithLifeCycle";

    public ShimmerFrameLayout shimmerView;
    public View skeletonView;
    public Context activity;

    public ViewGroup container;
    public i_2 adView;
    public final h_2 adSize = h_2.h;

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Inflated with no parent so it can be added to the container below.
        skeletonView = LayoutInflater.from(activity).inflate(R.layout.skeleton_banner, null);
        ShimmerFrameLayout shimmerFrameLayout = null;
        if(skeletonView != null){
            shimmerFrameLayout = skeletonView.findViewById(R.id.shimmer_banner);
        }
        shimmerView = shimmerFrameLayout;
        if (container != null) container.addView(skeletonView);

        if (shimmerView != null) shimmerView.startShimmer();

        String adUnitId = "";
        if (adView != null) adUnitId = adView.getAdUnitId();
        // A placeholder unit id is set only when getAdUnitId gives null or a blank id, so an id
        // already on the view is kept.
        if (adUnitId == null || StringsKt.isBlank(adUnitId)) {
            if (adView != null) adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        }

        h_2 adSize = null;
        if (adView != null) adSize = adView.getAdSize();
        // Likewise, this.adSize is applied only when the view has no size yet.
        if (adSize == null) {
            if (adView != null) {
                Intrinsics.checkNotNull(this.adSize);
                adView.setAdSize(this.adSize);
            }
        }

        // set listener
        n8.c_2 adListener = new BannerAdListener(this);
        n8.f_2 nativeAdOptions = new n8.f_2();
        n8.g_2 nativeAdListener = new n8.g_2(nativeAdOptions);
        // The listener is attached before the load call so no load callback is missed.
        if (adView != null) adView.setAdListener(adListener);
        // load ad
        if (adView != null) adView.b(nativeAdListener);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (adView != null) adView.a();
    }
}
