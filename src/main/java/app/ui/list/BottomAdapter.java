/*
 * Adapter that always shows a single footer row. onCreateViewHolder inflates
 * item_playlist_bottom_layout, checks that its root is a FrameLayout, and wraps it in a
 * HolderConfig inside a SwitchFrameViewHolder. onBindViewHolder then fixes that frame's height to
 * 120 dp.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;

import java.util.TreeMap;

import app.media3.MediaUtils;
import app.util.CoreUtils;
import app.ui.binding.HolderConfig;

public final class BottomAdapter extends RecyclerView.Adapter {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CoreUtils.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof SwitchFrameViewHolder) {
            // The cast relies on config.content being the FrameLayout passed in
            // onCreateViewHolder.
            ViewGroup.LayoutParams layoutParams = ((FrameLayout) ((SwitchFrameViewHolder) holder).config.content).getLayoutParams();
            TreeMap treeMap = MediaUtils.SIZE_UNITS;
            // Converts 120 dp to pixels with the system display density; at density 2.0 this gives
            // 240 px, and the int cast drops any fraction.
            layoutParams.height = (int) (120.0F * Resources.getSystem().getDisplayMetrics().density);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One row whatever the data, so position i is always 0.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoreUtils.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist_bottom_layout, viewGroup, false);
        // Inflating with attachToRoot false returns the layout root itself, and the cast below
        // needs that root to be a FrameLayout.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The same frame is passed as both the root and the content, which is why
            // onBindViewHolder can cast content back to FrameLayout.
            return new SwitchFrameViewHolder(new HolderConfig(2, frameLayout, frameLayout));
        }
        throw new NullPointerException("rootView");
    }
}
