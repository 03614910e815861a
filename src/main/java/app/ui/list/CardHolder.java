/*
 * A RecyclerView view holder for MusicListAdapter that keeps the adapter and a
 * HomeMusicRecentItemBinding together, using the binding's root as itemView.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.HomeMusicRecentItemBinding;

public final class CardHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final MusicListAdapter adapter;
    public final HomeMusicRecentItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public CardHolder(MusicListAdapter musicListAdapter, HomeMusicRecentItemBinding homeMusicRecentItemBinding) {
        // The root is cast to MaterialCardView, so inflating this binding from a layout with
        // another root type throws here.
        super((MaterialCardView) homeMusicRecentItemBinding.rootView);
        this.adapter = musicListAdapter;
        this.binding = homeMusicRecentItemBinding;
    }
}
