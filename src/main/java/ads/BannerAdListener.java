package ads;

import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import n8.c_2;
import n8.l_2;

/**
 * Reads the manager's tag, shimmer, container and ad view when each callback runs, so any of them
 * may be null and each is checked.
 */
public final class BannerAdListener extends c_2 {
    public final AdmobBannerManager manager;

    public BannerAdListener(AdmobBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void C() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(l_2 error) {
        Log.e(manager.tag, "onAdFailedToLoad " + error);
        // Code to be executed when an ad request fails.
        ShimmerFrameLayout shimmerView = manager.shimmerView;
        if (shimmerView != null) shimmerView.stopShimmer();
        // hide container when ad loaded error
        View container = manager.container;
        // A failed load collapses the container with GONE, so no empty ad slot keeps taking layout
        // space.
        if (container != null) container.setVisibility(View.GONE);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        Log.e(manager.tag, "onAdLoaded");
        // Code to be executed when an ad finishes loading.
        ShimmerFrameLayout shimmerView = manager.shimmerView;
        if (shimmerView != null) shimmerView.stopShimmer();

        // show ad view in container
        if (manager.container != null) manager.container.removeAllViews();
        // removeAllViews above also drops the skeleton the manager added, so the container ends up
        // holding only the ad view.
        if (manager.container != null) manager.container.setVisibility(View.VISIBLE);
        if (manager.container != null) manager.container.addView(manager.adView);
    }

    @Override
    public void f() {
    }
}
