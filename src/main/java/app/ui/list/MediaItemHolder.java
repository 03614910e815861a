package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;

/**
 * Holder for MediaListAdapter rows backed by HeaderBinding; that binding's root becomes itemView.
 */
public final class MediaItemHolder extends RecyclerView.ViewHolder {

    public final MediaListAdapter adapter;
    public final HeaderBinding binding;

    public MediaItemHolder(MediaListAdapter mediaListAdapter, HeaderBinding headerBinding) {
        super(headerBinding.rootView);
        this.adapter = mediaListAdapter;
        this.binding = headerBinding;
    }
}
