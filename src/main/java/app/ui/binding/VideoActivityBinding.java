/*
 * Holds the twelve views of the video home layout as final fields. Each field is assigned once in
 * the constructor, in parameter order. getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of activity_video (video home). */
public final class VideoActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final ConstraintLayout clEmpty;
    public final FrameLayout flEmpty;
    public final ShapeableImageView musicAlbum;
    public final TextView playActionMusicName;
    public final ImageView playPauseButton;
    public final ImageView playlistButton;
    public final ConstraintLayout playerActionView;
    public final RecyclerView rvVideo;
    public final TextView tvScan;
    public final MaterialToolbar toolbar;

    /**
     * Arguments must follow the field order exactly. Swapping two of the same type compiles but
     * binds the wrong view. Such pairs are the two FrameLayouts, the ConstraintLayouts (rootView,
     * clEmpty, playerActionView), the two ImageViews and the two TextViews.
     */
    public VideoActivityBinding(ConstraintLayout rootView, FrameLayout adContainer, ConstraintLayout clEmpty, FrameLayout flEmpty, ShapeableImageView musicAlbum, TextView playActionMusicName, ImageView playPauseButton, ImageView playlistButton, ConstraintLayout playerActionView, RecyclerView rvVideo, TextView tvScan, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.clEmpty = clEmpty;
        this.flEmpty = flEmpty;
        this.musicAlbum = musicAlbum;
        this.playActionMusicName = playActionMusicName;
        this.playPauseButton = playPauseButton;
        this.playlistButton = playlistButton;
        this.playerActionView = playerActionView;
        this.rvVideo = rvVideo;
        this.tvScan = tvScan;
        this.toolbar = toolbar;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers can use it without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
