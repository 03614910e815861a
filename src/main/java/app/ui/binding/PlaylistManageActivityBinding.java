/*
 * Exposes the views of the playlist manage screen: a toolbar, a list of the user's playlists and a
 * select-all row with its check icon. The constructor stores each view once into a final field,
 * and getRoot returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of activity_playlist_manage, the playlist selection screen; built by PlaylistManageActivity.inflateBinding. */
public final class PlaylistManageActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCheckAll;
    public final LinearLayout llSelectAll;
    public final RecyclerView rvMyPlaylists;
    public final MaterialToolbar toolbar;

    public PlaylistManageActivityBinding(ConstraintLayout rootView, ImageView ivCheckAll, LinearLayout llSelectAll, RecyclerView rvMyPlaylists, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ivCheckAll = ivCheckAll;
        this.llSelectAll = llSelectAll;
        this.rvMyPlaylists = rvMyPlaylists;
        this.toolbar = toolbar;
    }

    /**
     * Returns the first constructor argument unchanged.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
