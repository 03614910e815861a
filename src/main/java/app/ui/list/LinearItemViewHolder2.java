/*
 * Row holder for a song-style item: it pairs a SongItemBinding with its owning MediaListAdapter2
 * and uses the binding's root as the item view.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class LinearItemViewHolder2 extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    public final MediaListAdapter2 adapter;
    public final SongItemBinding binding;
    public static final int VIEW_TYPE = 0;

    public LinearItemViewHolder2(MediaListAdapter2 mediaListAdapter2, SongItemBinding songItemBinding) {
        // The binding's root must be a LinearLayout, or construction fails with
        // ClassCastException.
        super((LinearLayout) songItemBinding.rootView);
        this.adapter = mediaListAdapter2;
        this.binding = songItemBinding;
    }
}
