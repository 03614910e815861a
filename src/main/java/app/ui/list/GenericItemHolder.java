/*
 * A view holder for MediaListAdapter that keeps the adapter and a HeaderBinding, whose rootView
 * becomes itemView without a cast.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;

public final class GenericItemHolder extends RecyclerView.ViewHolder {

    public final MediaListAdapter adapter;
    public final HeaderBinding binding;

    public GenericItemHolder(MediaListAdapter mediaListAdapter, HeaderBinding headerBinding) {
        super(headerBinding.rootView);
        this.adapter = mediaListAdapter;
        this.binding = headerBinding;
    }
}
