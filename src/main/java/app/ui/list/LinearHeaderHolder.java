/*
 * A view holder for MusicListAdapter whose HomeMusicRecentItemBinding root is cast to LinearLayout
 * for itemView. CardHolder casts the same binding class's root to MaterialCardView, so each holder
 * needs a binding from the matching layout.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeMusicRecentItemBinding;

public final class LinearHeaderHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;
    public final MusicListAdapter adapter;
    public final HomeMusicRecentItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public LinearHeaderHolder(MusicListAdapter musicListAdapter, HomeMusicRecentItemBinding homeMusicRecentItemBinding) {
        super((LinearLayout) homeMusicRecentItemBinding.rootView);
        this.adapter = musicListAdapter;
        this.binding = homeMusicRecentItemBinding;
    }
}
