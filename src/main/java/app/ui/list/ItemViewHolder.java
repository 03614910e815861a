/*
 * Row holder for an AlbumArtistAdapter list: it keeps the HomeFeatureBinding and the adapter that
 * made it, and hands the binding's root view to RecyclerView.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeFeatureBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final AlbumArtistAdapter adapter;

    public final HomeFeatureBinding binding;

    public ItemViewHolder(AlbumArtistAdapter adapter,
                          HomeFeatureBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
