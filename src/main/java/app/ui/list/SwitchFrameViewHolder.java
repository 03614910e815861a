/*
 * Wraps a HolderConfig in a RecyclerView row. Before the superclass constructor runs, the config's
 * container is taken out as a FrameLayout and used as the item view. The config is then kept for
 * later use.
 */
package app.ui.list;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HolderConfig;

public final class SwitchFrameViewHolder extends RecyclerView.ViewHolder {

    public final HolderConfig config;

    public SwitchFrameViewHolder(HolderConfig config) {
        // A static helper is used because the container must be worked out inside the super call,
        // which has to be the constructor's first statement.
        super(SwitchFrameViewHolder.frameLayoutOf(config));
        this.config = config;
    }

    // Every kind of config holds its content in a FrameLayout.
    private static FrameLayout frameLayoutOf(HolderConfig config) {

        ViewGroup container;
        int kind = config.kind;
        switch (kind) {
            case 1:
                container = config.container;
                break;
            default:
                container = config.container;
                break;
        }
        // The cast throws ClassCastException if the config's container is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) container;

        return frameLayout;
    }

}
