/*
 * Turns a header binding into a RecyclerView row. Its root view becomes the item view, and the
 * owning adapter and the binding are kept for later use.
 */
package app.ui.media;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final HeaderBinding binding;

    public HeaderViewHolder(MediaListAdapter adapter, HeaderBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
