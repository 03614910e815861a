/*
 * Holds the file transfer screen's views: a toolbar, a connected panel and a disconnected layout,
 * labels for the current path, the FTP address and the no-Wi-Fi notice, a share icon, and an
 * on/off button. The constructor only stores its nine arguments. getRoot returns the root as a
 * plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of activity_ftp (Wi-Fi file transfer screen).
 */
public final class FtpBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The connect panel and llDisconnect are separate views, so the screen can show whichever
     * state applies.
     */
    public final ConstraintLayout clConnect;
    public final ImageView ivShareFtp;
    public final LinearLayout llDisconnect;
    public final MaterialToolbar toolbar;
    public final TextView tvCurrentPath;
    /**
     * The label where the FTP address is shown, and ivShareFtp is the icon beside it.
     */
    public final TextView tvFtpUrl;
    public final TextView tvNoWifi;
    /**
     * A MaterialButton, so Material button members are available without a cast.
     */
    public final MaterialButton buttonTurnOnoff;

    public FtpBinding(ConstraintLayout rootView, ConstraintLayout clConnect, ImageView ivShareFtp, LinearLayout llDisconnect,
                      MaterialToolbar toolbar, TextView tvCurrentPath, TextView tvFtpUrl, TextView tvNoWifi,
                      MaterialButton buttonTurnOnoff) {
        this.rootView = rootView;
        this.clConnect = clConnect;
        this.ivShareFtp = ivShareFtp;
        this.llDisconnect = llDisconnect;
        this.toolbar = toolbar;
        this.tvCurrentPath = tvCurrentPath;
        this.tvFtpUrl = tvFtpUrl;
        this.tvNoWifi = tvNoWifi;
        this.buttonTurnOnoff = buttonTurnOnoff;
    }

    /**
     * Unlike the other bindings here, this does not narrow the return type. Code that needs the
     * ConstraintLayout should read rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
