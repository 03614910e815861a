/*
 * Holds the views of the header row shown above a playlist's songs: play and shuffle frames, add,
 * manage, more and sort icons, and a song count label. Each field is final and assigned once from
 * the constructor in parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_playlist_info_layout, the header row of the detail screen; built by PlaylistInfoAdapter. */
public final class PlaylistInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flPlay;
    public final FrameLayout flShuffle;
    public final ImageView ivAdd;
    public final ImageView ivManage;
    public final ImageView ivMore;
    public final ImageView ivSort;
    public final TextView tvSongCount;

    /**
     * Four ImageView parameters follow one another (ivAdd, ivManage, ivMore, ivSort), so a caller
     * that swaps two of them still compiles and wires the wrong icon.
     */
    public PlaylistInfoBinding(ConstraintLayout rootView, FrameLayout flPlay, FrameLayout flShuffle, ImageView ivAdd, ImageView ivManage, ImageView ivMore, ImageView ivSort, TextView tvSongCount) {
        this.rootView = rootView;
        this.flPlay = flPlay;
        this.flShuffle = flShuffle;
        this.ivAdd = ivAdd;
        this.ivManage = ivManage;
        this.ivMore = ivMore;
        this.ivSort = ivSort;
        this.tvSongCount = tvSongCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
