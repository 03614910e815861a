/*
 * Turns a song item binding into a RecyclerView row whose root view must be a LinearLayout, and
 * keeps the adapter and the binding.
 */
package app.ui.media;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final SongItemBinding binding;

    public LinearItemViewHolder(MediaListAdapter adapter, SongItemBinding binding) {
        // A root of any other type throws ClassCastException here.
        super((LinearLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
