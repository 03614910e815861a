/*
 * A view holder for MediaListAdapter rows that keeps the adapter and a SongItemBinding. The
 * binding root must be a LinearLayout, because it is cast to one for itemView.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class LinearItemHolder extends RecyclerView.ViewHolder {

    public final MediaListAdapter adapter;
    public final SongItemBinding binding;

    public LinearItemHolder(MediaListAdapter mediaListAdapter, SongItemBinding songItemBinding) {
        super((LinearLayout) songItemBinding.rootView);
        this.adapter = mediaListAdapter;
        this.binding = songItemBinding;
    }
}
