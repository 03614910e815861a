package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemVideoGridBinding;

/**
 * Holder for VideoListAdapter rows backed by ItemVideoGridBinding; that binding's root becomes
 * itemView.
 */
public final class VideoItemHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;

    /**
     * Always 0.
     */
    public static final int VIEW_TYPE;
    public final VideoListAdapter adapter;
    public final ItemVideoGridBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public VideoItemHolder(VideoListAdapter videoListAdapter, ItemVideoGridBinding itemVideoGridBinding) {
        super(itemVideoGridBinding.root);
        this.adapter = videoListAdapter;
        this.binding = itemVideoGridBinding;
    }
}
