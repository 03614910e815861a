/*
 * A view holder for VideoInfoAdapter that keeps the adapter and a HomeMusicRecentItemBinding. The
 * binding's root must be a ConstraintLayout, since it is cast to one before becoming itemView.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeMusicRecentItemBinding;

public final class ConstraintHeaderHolder extends RecyclerView.ViewHolder {

    public final VideoInfoAdapter adapter;
    public final HomeMusicRecentItemBinding binding;

    public ConstraintHeaderHolder(VideoInfoAdapter videoInfoAdapter, HomeMusicRecentItemBinding homeMusicRecentItemBinding) {
        super((ConstraintLayout) homeMusicRecentItemBinding.rootView);
        this.adapter = videoInfoAdapter;
        this.binding = homeMusicRecentItemBinding;
    }
}
