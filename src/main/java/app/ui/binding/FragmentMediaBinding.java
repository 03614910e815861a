/*
 * Holds the views of one Library page: an indexed fast-scroll list inside a SwipeRefreshLayout, a
 * location icon, and an empty state with a scan link. The constructor only stores the views found
 * by MediaBindingInflater. inflate delegates to that inflater, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.aimob.index_recyclerview.IndexFastScrollRecyclerView;

/** Binding of fragment_media, one page of the Library tab; built by MediaBindingInflater. */
public final class FragmentMediaBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Empty-state container and frame, which the fragment swaps with the list.
     */
    public final ConstraintLayout clEmpty;
    public final FrameLayout flEmpty;
    public final ImageView ivLocation;
    /**
     * Typed as the library's IndexFastScrollRecyclerView rather than a plain RecyclerView, so code
     * can reach that class's own members without a cast.
     */
    public final IndexFastScrollRecyclerView rvMedia;
    /**
     * The pull-to-refresh wrapper around the list.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvScan;

    public FragmentMediaBinding(ConstraintLayout rootView, ConstraintLayout clEmpty, FrameLayout flEmpty, ImageView ivLocation, IndexFastScrollRecyclerView rvMedia, SwipeRefreshLayout swipeRefresh, TextView tvScan) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.flEmpty = flEmpty;
        this.ivLocation = ivLocation;
        this.rvMedia = rvMedia;
        this.swipeRefresh = swipeRefresh;
        this.tvScan = tvScan;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards all arguments unchanged to the MediaBindingInflater singleton.
     */
    public static FragmentMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.MediaBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
