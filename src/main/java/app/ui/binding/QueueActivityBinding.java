/*
 * Collects the play queue screen's views: a toolbar, the queue list, a song index label, delete,
 * fullscreen and shuffle icons, and a mini player strip with album art, title and play/pause
 * button. The root here is a LinearLayout, and getRoot returns it with that type. Fields are final
 * and set once, in the same order as the constructor parameters.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of activity_queue. */
public final class QueueActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivDelete;
    public final ImageView ivFullscreen;
    public final ImageView ivShuffle;
    public final ShapeableImageView musicAlbum;
    public final TextView playActionMusicName;
    public final ImageView playerActionPlayPause;
    /**
     * The mini player fields here share names and types with those in MainBinding (musicAlbum,
     * playActionMusicName, playerActionPlayPause, playerActionView), so code that drives one strip
     * can be mirrored on the other.
     */
    public final ConstraintLayout playerActionView;
    public final RecyclerView rvQueue;
    public final MaterialToolbar toolbar;
    public final TextView tvSongIndex;

    public QueueActivityBinding(LinearLayout rootView, ImageView ivDelete, ImageView ivFullscreen, ImageView ivShuffle, ShapeableImageView musicAlbum, TextView playActionMusicName, ImageView playerActionPlayPause, ConstraintLayout playerActionView, RecyclerView rvQueue, MaterialToolbar toolbar, TextView tvSongIndex) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivFullscreen = ivFullscreen;
        this.ivShuffle = ivShuffle;
        this.musicAlbum = musicAlbum;
        this.playActionMusicName = playActionMusicName;
        this.playerActionPlayPause = playerActionPlayPause;
        this.playerActionView = playerActionView;
        this.rvQueue = rvQueue;
        this.toolbar = toolbar;
        this.tvSongIndex = tvSongIndex;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
