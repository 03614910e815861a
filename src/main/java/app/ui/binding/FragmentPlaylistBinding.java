/*
 * Holds the Playlists tab's views: scrolling content with the list of the user's playlists and a
 * count label, add and manage icons, and an empty state with a scan link. The constructor only
 * stores views supplied by its caller. The class has no static inflate method, and getRoot returns
 * the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_playlist, the Playlists tab; built by FragmentPlaylistBindingInflater. */
public final class FragmentPlaylistBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Typed as a NestedScrollView despite its prefix; it holds the playlist content.
     */
    public final NestedScrollView clContent;
    public final ConstraintLayout clEmpty;
    public final FrameLayout flEmpty;
    public final ImageView ivAddPlaylist;
    public final ImageView ivManage;
    /**
     * The list of the user's playlists. tvPlaylistCount next to it is a separate label the
     * fragment must keep in step with the list.
     */
    public final RecyclerView rvMyPlaylists;
    public final TextView tvPlaylistCount;
    public final TextView tvScan;

    /**
     * All ten arguments are stored as given, so a null argument stays null.
     */
    public FragmentPlaylistBinding(FrameLayout rootView, NestedScrollView clContent, ConstraintLayout clEmpty, FrameLayout flEmpty, ImageView ivAddPlaylist, ImageView ivManage, RecyclerView rvMyPlaylists, TextView tvPlaylistCount, TextView tvScan) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clEmpty = clEmpty;
        this.flEmpty = flEmpty;
        this.ivAddPlaylist = ivAddPlaylist;
        this.ivManage = ivManage;
        this.rvMyPlaylists = rvMyPlaylists;
        this.tvPlaylistCount = tvPlaylistCount;
        this.tvScan = tvScan;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
