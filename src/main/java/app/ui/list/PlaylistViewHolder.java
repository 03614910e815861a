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

    /** The song count this row observes, and its observer; detached when the row is bound again. */
    public androidx.lifecycle.LiveData<Integer> songCount;
    public androidx.lifecycle.Observer<Integer> songCountObserver;

    public PlaylistViewHolder(
            PlaylistAdapter adapter,
            PlaylistItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
