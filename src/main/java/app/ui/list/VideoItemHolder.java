package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaylistInfoBinding;

/**
 * Holder for VideoListAdapter rows backed by PlaylistInfoBinding; that binding's root becomes
 * itemView.
 */
public final class VideoItemHolder extends RecyclerView.ViewHolder {

    /**
     * Always 0.
     */
    public static final int VIEW_TYPE;
    public final VideoListAdapter adapter;
    public final PlaylistInfoBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public VideoItemHolder(VideoListAdapter videoListAdapter, PlaylistInfoBinding playlistInfoBinding) {
        super(playlistInfoBinding.root);
        this.adapter = videoListAdapter;
        this.binding = playlistInfoBinding;
    }
}
