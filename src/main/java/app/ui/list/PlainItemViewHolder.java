/*
 * Holds one row for a HomeFeatureAdapter, using the HomeFeatureBinding's rootView as itemView and
 * keeping the adapter and binding for bind code; STABILITY is assigned 0 in a static block, so it
 * is not a compile-time constant.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeFeatureBinding;

public final class PlainItemViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY;
    public final HomeFeatureAdapter adapter;
    public final HomeFeatureBinding binding;

    static {
        STABILITY = 0;
    }

    public PlainItemViewHolder(HomeFeatureAdapter homeFeatureAdapter, HomeFeatureBinding homeFeatureBinding) {
        super(homeFeatureBinding.rootView);
        this.adapter = homeFeatureAdapter;
        this.binding = homeFeatureBinding;
    }
}
