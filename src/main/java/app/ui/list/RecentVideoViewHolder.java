/*
 * Holder for the single header row of RecentVideoAdapter: it keeps the row's binding, which
 * includes the nested list and the title text, and the adapter whose items and flags the bind
 * reads.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

public final class RecentVideoViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final RecentVideoAdapter adapter;

    public final RecyclerListBinding binding;

    public RecentVideoViewHolder(
            RecentVideoAdapter adapter,
            RecyclerListBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
