/*
 * A view holder for VideoListAdapter rows that keeps the adapter and a SongItemBinding. Its root
 * is cast to ConstraintLayout, while LinearItemHolder and ListItemHolder cast the same binding
 * class's root to LinearLayout, so each one needs a binding inflated from a matching layout.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class MediaItemHolder2 extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int VIEW_TYPE;
    public final VideoListAdapter adapter;
    public final SongItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public MediaItemHolder2(VideoListAdapter videoListAdapter, SongItemBinding songItemBinding) {
        super((ConstraintLayout) songItemBinding.rootView);
        this.adapter = videoListAdapter;
        this.binding = songItemBinding;
    }
}
