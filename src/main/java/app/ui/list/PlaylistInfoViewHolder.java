/*
 * Holder for the single playlist header row; it keeps the PlaylistInfoBinding and its owning
 * PlaylistInfoAdapter so that onBindViewHolder can read the adapter's mediaItem, playlist and
 * songs.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaylistInfoBinding;

public final class PlaylistInfoViewHolder extends RecyclerView.ViewHolder {
    public final PlaylistInfoAdapter adapter;
    public final PlaylistInfoBinding binding;
    public static final int VIEW_TYPE = 0;

    public PlaylistInfoViewHolder(PlaylistInfoAdapter playlistInfoAdapter, PlaylistInfoBinding playlistInfoBinding) {
        super(playlistInfoBinding.rootView);
        this.adapter = playlistInfoAdapter;
        this.binding = playlistInfoBinding;
    }
}
