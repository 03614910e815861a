/*
 * Holds the start guide screen's views as final fields, each set once by the constructor. getRoot
 * hands back the root ConstraintLayout so the whole layout can be attached in one step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/** Binding of activity_start_guide (built by StartGuideActivity.inflateBinding); adContainer may be null. */
public final class StartGuideBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adContainer;
    /**
     * The guide pages' Banner, paired with indicator, a CircleIndicator from the same banner
     * library.
     */
    public final Banner guidePager;
    public final CircleIndicator indicator;
    public final MaterialButton tvStart;

    public StartGuideBinding(ConstraintLayout rootView, LinearLayout adContainer, Banner guidePager,
            CircleIndicator indicator, MaterialButton tvStart) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.guidePager = guidePager;
        this.indicator = indicator;
        this.tvStart = tvStart;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
