/*
 * Holds the privacy screen's views: a toolbar, a fragment container and two text labels, each a
 * final field set once by the constructor. getRoot returns the ConstraintLayout root but declares
 * View, so a caller that needs the layout type must cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of activity_privacy: fragment container, toolbar and the two tab labels.
 */
public final class PrivacyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;
    public final TextView tvPrivacy;
    public final TextView tvTermOfService;

    /**
     * Both labels are TextView, so tvPrivacy and tvTermOfService swap silently if passed in the
     * wrong order.
     */
    public PrivacyBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, MaterialToolbar toolbar, TextView tvPrivacy, TextView tvTermOfService) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.tvPrivacy = tvPrivacy;
        this.tvTermOfService = tvTermOfService;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
