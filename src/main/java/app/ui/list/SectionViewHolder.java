/*
 * Holds one song row for a MediaListAdapter using a SongItemBinding whose rootView must be a
 * ConstraintLayout, unlike LinearItemViewHolder, which casts the same binding type's root to
 * LinearLayout.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SongItemBinding;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final SongItemBinding binding;

    public SectionViewHolder(MediaListAdapter mediaListAdapter, SongItemBinding songItemBinding) {
        super((ConstraintLayout) (songItemBinding.layoutType != 0 ? songItemBinding.rootView : songItemBinding.rootView));
        this.adapter = mediaListAdapter;
        this.binding = songItemBinding;
    }
}
