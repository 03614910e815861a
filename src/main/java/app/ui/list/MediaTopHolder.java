/*
 * A view holder that TopSectionAdapter creates when its viewType field is 0, keeping the adapter
 * and a RecyclerListBinding whose rootView becomes itemView.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;

public final class MediaTopHolder extends RecyclerView.ViewHolder {

    public final TopSectionAdapter adapter;
    public final RecyclerListBinding binding;

    public MediaTopHolder(TopSectionAdapter topSectionAdapter, RecyclerListBinding recyclerListBinding) {
        super(recyclerListBinding.rootView);
        this.adapter = topSectionAdapter;
        this.binding = recyclerListBinding;
    }
}
