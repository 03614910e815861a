/*
 * A view holder for SongListAdapter rows that keeps the adapter and a SongItemBinding, casting the
 * binding root to LinearLayout for itemView.
 */
package app.ui.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;

    /**
     * The static block sets this to 0, so it equals viewType.
     */
    public static final int VIEW_TYPE;
    public final SongListAdapter adapter;
    public final SongItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ListItemHolder(SongListAdapter songListAdapter, SongItemBinding songItemBinding) {
        super((LinearLayout) songItemBinding.rootView);
        this.adapter = songListAdapter;
        this.binding = songItemBinding;
    }
}
