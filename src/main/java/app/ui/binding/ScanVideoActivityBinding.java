/*
 * Holds the video scan screen's views and lets calling code reach several of them by two names.
 * The constructor takes ten views and fills fifteen fields: the last five reuse references already
 * stored, and checkAllIcon appears under three names (checkAllIcon, checkIcon, ivSelectAll).
 * Because these are the same objects, a listener or image set through any of those names shows on
 * the one view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of R.layout.activity_scan_video, built by ScanVideoActivity.inflateBinding. Some views are
 * also read under a second name by the scan classes; those fields hold the same view objects.
 */
public final class ScanVideoActivityBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button actionButton;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView checkAllIcon;
    @NonNull public final LinearLayout selectAllLayout;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final RecyclerView pathList;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    // Second names: iv_check_all, lottieView, cl_select and tv_scan_description
    @NonNull public final ImageView checkIcon;
    @NonNull public final ImageView ivSelectAll;
    @NonNull public final LottieAnimationView lottieView;
    /**
     * Points at contentLayout, the constructor's third argument, and not at the LinearLayout held
     * in selectAllLayout.
     */
    @NonNull public final ConstraintLayout clSelect;
    /**
     * Points at subtitleText, so text set through pathText replaces text set through subtitleText,
     * and the reverse.
     */
    @NonNull public final TextView pathText;

    public ScanVideoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView checkAllIcon,
            @NonNull LinearLayout selectAllLayout, @NonNull LottieAnimationView animationView,
            @NonNull RecyclerView pathList, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.checkAllIcon = checkAllIcon;
        this.selectAllLayout = selectAllLayout;
        this.animationView = animationView;
        this.pathList = pathList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkIcon = checkAllIcon;
        this.ivSelectAll = checkAllIcon;
        this.lottieView = animationView;
        this.clSelect = contentLayout;
        this.pathText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
