/*
 * The home page, built on HiltFragmentBase with variant 0. setUpViews shows a loading placeholder:
 * it inflates skeleton_layout, adds it to flRoot, hides the real list, starts the shimmer
 * animation and then launches LiveDataObserveCoroutine in the lifecycle scope.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.FragmentHomeBinding;
import app.util.CoreUtils;
import androidx.viewbinding.ViewBinding;
import helpers.CoroutineHelpers;
import helpers.LifecycleScopes;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblator.mp3musicplayer.R;

public final class SkeletonLoadingFragment extends HiltFragmentBase<FragmentHomeBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both fields are set in setUpViews; the null checks below read them back from the fields.
     */
    public View skeletonView;
    public ShimmerFrameLayout shimmerFrameLayout;

    public SkeletonLoadingFragment() {
        super(HomeBindingInflater.INSTANCE, 0);
    }

    @Override
    public void setUpViews() {
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        int layoutRes = R.layout.skeleton_layout;
        // Inflated without a parent, so the view is not attached here; addView below places it in
        // flRoot.
        View view = inflater.inflate(layoutRes, null);
        CoreUtils.checkNotNullWithSuffix(view, "from(requireActivity()).\u2026ut.skeleton_layout, null)");
        skeletonView = view;
        int shimmerId = R.id.shimmer;
        View shimmerView = skeletonView.findViewById(shimmerId);
        CoreUtils.checkNotNullWithSuffix(shimmerView, "skeletonView.findViewByI\u2026rameLayout>(R.id.shimmer)");
        // The view with id shimmer must be a ShimmerFrameLayout, or this cast throws
        // ClassCastException.
        shimmerFrameLayout = (ShimmerFrameLayout) shimmerView;
        ViewBinding homeBinding = binding;
        CoreUtils.checkNotNull(homeBinding);
        FragmentHomeBinding homeContentBinding = (FragmentHomeBinding) homeBinding;
        View skeletonView = this.skeletonView;
        if (skeletonView != null) {
            homeContentBinding.flRoot.addView(skeletonView);
            View listLayout = homeContentBinding.clList;
            CoreUtils.checkNotNullWithSuffix(listLayout, "binding.clList");
            // 8 is View.GONE, so clList takes no space while the skeleton shows.
            listLayout.setVisibility(8);

            ShimmerFrameLayout shimmer = shimmerFrameLayout;
            if (shimmer != null) {
                shimmer.startShimmer();

                // LiveDataObserveCoroutine is launched only after the skeleton is in place and
                // shimmering.
                CoroutineHelpers.launch(LifecycleScopes.lifecycleScope(this), null, new LiveDataObserveCoroutine(this, null), 3);
                return;
            } else {
                CoreUtils.throwUninitializedProperty("shimmerFrameLayout");
                throw null;
            }
        }
        CoreUtils.throwUninitializedProperty("skeletonView");
        throw null;
    }
}
