/*
 * Holds one song row for a MediaListAdapter; the SongItemBinding's rootView becomes the itemView,
 * and the kept adapter and binding give bind code access to both.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    public static final int STABILITY;
    public final MediaListAdapter adapter;
    public final SongItemBinding binding;

    static {
        STABILITY = 0;
    }

    public LinearItemViewHolder(MediaListAdapter mediaListAdapter, SongItemBinding songItemBinding) {
        // The cast requires the binding's rootView to be a LinearLayout; any other root type
        // throws ClassCastException when the holder is built.
        super((LinearLayout) songItemBinding.rootView);
        this.adapter = mediaListAdapter;
        this.binding = songItemBinding;
    }
}
