/*
 * Holds the splash screen's views: a logo image, a LinearProgressIndicator and two TextView
 * labels, each a final field set once by the constructor. getRoot returns the ConstraintLayout
 * root declared as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Binding of activity_splash (built by SplashActivity.inflateBinding). */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgLogo;
    public final LinearProgressIndicator progressBar;
    public final TextView tvSpName;
    public final TextView tvSyncTips;

    /**
     * tvSpName and tvSyncTips are both TextView and adjacent, so swapped arguments compile
     * unnoticed.
     */
    public SplashBinding(ConstraintLayout rootView, ImageView imgLogo, LinearProgressIndicator progressBar,
            TextView tvSpName, TextView tvSyncTips) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.tvSpName = tvSpName;
        this.tvSyncTips = tvSyncTips;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
