/*
 * Turns a playlist item binding into a RecyclerView row. Its root view becomes the item view, and
 * the owning adapter and the binding are kept for later data binding.
 */
package app.ui.media;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaylistItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final PlaylistItemBinding binding;

    public ItemViewHolder(MediaListAdapter adapter, PlaylistItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
