/*
 * Keeps a MusicListAdapter and its HomeFeatureSongBinding in one view holder, so binding code can
 * reach both the adapter and the bound views.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeFeatureSongBinding;

/**
 * Header holder for MusicListAdapter; the HomeFeatureSongBinding root becomes itemView.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {

    public final MusicListAdapter adapter;
    public final HomeFeatureSongBinding binding;

    public HeaderHolder(MusicListAdapter musicListAdapter, HomeFeatureSongBinding listHeaderBinding) {
        super(listHeaderBinding.rootView);
        this.adapter = musicListAdapter;
        this.binding = listHeaderBinding;
    }
}
