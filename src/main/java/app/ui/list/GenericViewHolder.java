/*
 * Row holder for an AlbumArtistAdapter list: it keeps the inflated binding and its owning adapter,
 * and gives RecyclerView the binding's root, cast to LinearLayout, as the item view.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeMusicRecentItemBinding;

public final class GenericViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final AlbumArtistAdapter owner;

    public final HomeMusicRecentItemBinding binding;

    public GenericViewHolder(AlbumArtistAdapter adapter, HomeMusicRecentItemBinding binding) {
        super((LinearLayout) binding.rootView);
        this.owner = adapter;
        this.binding = binding;
    }
}
