/*
 * Row holder that keeps a header binding and the MediaListAdapter2 that owns it, and hands the
 * binding's root view to RecyclerView as the item view.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;

public final class AlbumItemViewHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    public final MediaListAdapter2 adapter;
    public final HeaderBinding binding;
    public static final int VIEW_TYPE = 0;

    public AlbumItemViewHolder(MediaListAdapter2 mediaListAdapter2, HeaderBinding headerBinding) {
        // The item view comes from the binding, so the binding must be fully built before this
        // holder is created.
        super(headerBinding.rootView);
        this.adapter = mediaListAdapter2;
        this.binding = headerBinding;
    }
}
