/*
 * Holds one folder row for a VideoPathAdapter; the HeaderBinding's rootView becomes itemView, and
 * onBindViewHolder reads the kept adapter and binding to set margins, texts and the check icon.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderBinding;

public final class VideoPathViewHolder extends RecyclerView.ViewHolder {
    // Read (unused) by app.click.ClickDispatcher before it handles a click on this row.
    public static final int viewType = 0;
    public static final int STABILITY;
    public final VideoPathAdapter adapter;
    public final HeaderBinding binding;

    static {
        STABILITY = 0;
    }

    public VideoPathViewHolder(VideoPathAdapter videoPathAdapter, HeaderBinding headerBinding) {
        super(headerBinding.rootView);
        this.adapter = videoPathAdapter;
        this.binding = headerBinding;
    }
}
