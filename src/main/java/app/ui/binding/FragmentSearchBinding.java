/*
 * Holds the views of one search results page: a RecyclerView for results, and an empty state with
 * two scan links, one for music and one for video. The constructor only stores the views, and
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_search, one page of search results; built by SearchBindingInflater. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clEmpty;
    public final FrameLayout flEmpty;
    public final RecyclerView recyclerView;
    /**
     * Two scan links, so the empty state can offer a music scan and a video scan separately.
     */
    public final TextView tvScanMusic;
    public final TextView tvScanVideo;

    /**
     * All arguments are stored as given, with no lookups or checks.
     */
    public FragmentSearchBinding(ConstraintLayout rootView, ConstraintLayout clEmpty, FrameLayout flEmpty, RecyclerView recyclerView, TextView tvScanMusic, TextView tvScanVideo) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.flEmpty = flEmpty;
        this.recyclerView = recyclerView;
        this.tvScanMusic = tvScanMusic;
        this.tvScanVideo = tvScanVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
