/*
 * Holds the video player screen's views as final fields set by the constructor. These are a Media3
 * PlayerView, a LinearLayout named llToolbar, three ImageViews and a title TextView. getRoot
 * returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_video_player. */
public final class VideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivList;
    public final ImageView ivShare;
    public final LinearLayout llToolbar;
    public final PlayerView playerView;
    public final TextView tvTitle;

    /**
     * The three ImageViews come in a row (back, list, share), and passing them in another order
     * compiles but binds the wrong icons.
     */
    public VideoPlayerBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivList, ImageView ivShare, LinearLayout llToolbar, PlayerView playerView, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivList = ivList;
        this.ivShare = ivShare;
        this.llToolbar = llToolbar;
        this.playerView = playerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
