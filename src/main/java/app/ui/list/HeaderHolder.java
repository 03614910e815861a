package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListHeaderBinding;

/**
 * Header holder for MusicListAdapter; the ListHeaderBinding root becomes itemView.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {

    public final MusicListAdapter adapter;
    public final ListHeaderBinding binding;

    public HeaderHolder(MusicListAdapter musicListAdapter, ListHeaderBinding listHeaderBinding) {
        super(listHeaderBinding.root);
        this.adapter = musicListAdapter;
        this.binding = listHeaderBinding;
    }
}
