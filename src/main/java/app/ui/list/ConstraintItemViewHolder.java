/*
 * Holds one row view for a VideoRecentAdapter and keeps that adapter and its
 * HomeMusicRecentItemBinding so bind code can reach both; the binding's container, cast to
 * ConstraintLayout, becomes the itemView.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeMusicRecentItemBinding;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    /**
     * Assigned 0 in the static block below rather than at its declaration, so it is not a
     * compile-time constant.
     */
    public static final int STABILITY;
    public final VideoRecentAdapter adapter;
    public final HomeMusicRecentItemBinding binding;

    static {
        STABILITY = 0;
    }

    public ConstraintItemViewHolder(VideoRecentAdapter videoRecentAdapter, HomeMusicRecentItemBinding homeMusicRecentItemBinding) {
        super((ConstraintLayout) (homeMusicRecentItemBinding.layoutType != 2 ? homeMusicRecentItemBinding.container : homeMusicRecentItemBinding.container));
        this.adapter = videoRecentAdapter;
        this.binding = homeMusicRecentItemBinding;
    }
}
