/*
 * Exposes the permission screen's views: an ad slot, a progress bar, explanatory text and two
 * buttons. The constructor takes six views but fills eight fields, because btnStart and btnMic are
 * second names for the same objects as startButton and allowButton. A listener or state set
 * through either name lands on the one button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of activity_permission (built by PermissionActivity.inflateBinding). The permission
 * result handler names the start button btnStart and the allow button btnMic.
 */
public final class PermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adContainer;
    public final LinearProgressIndicator progressBar;
    public final MaterialButton allowButton;
    public final TextView permissionText;
    public final MaterialButton startButton;
    /**
     * Filled from the startButton parameter, not from a parameter of its own, so it never holds a
     * separate view.
     */
    public final MaterialButton btnStart;
    public final MaterialButton btnMic;

    public PermissionBinding(ConstraintLayout rootView, LinearLayout adContainer, LinearProgressIndicator progressBar,
            MaterialButton allowButton, TextView permissionText, MaterialButton startButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.allowButton = allowButton;
        this.permissionText = permissionText;
        this.startButton = startButton;
        this.btnStart = startButton;
        this.btnMic = allowButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
