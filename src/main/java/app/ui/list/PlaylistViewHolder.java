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

    /**
     * The song count and the playlist (for its cover) this row observes, and their observers;
     * detached when the row is bound again.
     */
    public androidx.lifecycle.LiveData<Integer> songCount;
    public androidx.lifecycle.Observer<Integer> songCountObserver;
    public androidx.lifecycle.LiveData<com.oblator.mp3musicplayer.bean.PlaylistWithSong> cover;
    public androidx.lifecycle.Observer<com.oblator.mp3musicplayer.bean.PlaylistWithSong> coverObserver;

    public PlaylistViewHolder(
            PlaylistAdapter adapter,
            PlaylistItemBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
