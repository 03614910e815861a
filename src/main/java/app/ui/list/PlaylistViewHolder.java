package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaylistItemBinding;

/**
 * Holder for one playlist row. The binding's rootLayout becomes the item view.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final PlaylistAdapter adapter;

    public final PlaylistItemBinding binding;

    public PlaylistViewHolder(
            PlaylistAdapter adapter,
            PlaylistItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
