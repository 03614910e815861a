/*
 * Grid cell holder for PictureAdapter: the HolderConfig root becomes itemView, and the adapter and
 * bindings are kept for binding and click handling.
 */
package app.gallery;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HolderConfig;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;

    public final PictureAdapter adapter;

    public final HolderConfig bindings;

    public ImageViewHolder(PictureAdapter adapter, HolderConfig bindings) {
        super((FrameLayout) bindings.root);
        this.adapter = adapter;
        this.bindings = bindings;
    }
}
