/*
 * Turns a click on the select-videos screen into one action, picked by the `which` code fixed when
 * the listener is built. The activity's adapter is read at click time, not cached, so a listener
 * made before the list exists does nothing until the adapter is there. Select-all changes each
 * Video's flag in place, then refreshes the list, the select-all icon and the delete button
 * together, so the three stay in step.
 */
package videoui;

import android.view.View;

import app.ui.binding.SelectVideoActivityBinding;
import app.ui.list.VideoListAdapter;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;
import com.oblator.mp3musicplayer.video.SelectVideoActivity;

/**
 * Clicks of the select-videos screen: 0 closes it, 1 selects all (or clears the selection when
 * all are selected), 2 asks to delete the selected videos from the device.
 */
public final class SelectVideoClickListener implements View.OnClickListener {
    public final SelectVideoActivity activity;
    public final int which;

    public SelectVideoClickListener(SelectVideoActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter adapter = activity.adapter;
        switch (which) {
            case 0:
                activity.finish();
                return;
            case 1: {
                if (adapter == null) {
                    return;
                }
                // The toggle works from the current state. If every video is already selected,
                // `select` becomes false and all are cleared; otherwise all are selected. For
                // example, 2 of 5 selected gives `select` = true.
                boolean select = !adapter.isAllSelected();
                for (Video video : adapter.getVideos()) {
                    video.setSelect(select);
                }
                adapter.notifyDataSetChanged();
                SelectVideoActivityBinding binding = (SelectVideoActivityBinding) activity.getBinding();
                binding.checkAllIcon.setImageResource(select ? R.drawable.ic_check_icon : R.drawable.ic_uncheck);
                // With an empty list the button stays hidden, whatever `select` is.
                binding.btnDelete.setVisibility(select && !adapter.getVideos().isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                // Every `which` other than 0 or 1 lands here. Nothing happens when there is no
                // adapter or no selection.
                if (adapter != null && !adapter.getSelectedVideos().isEmpty()) {
                    activity.confirmDelete(adapter.getSelectedVideos());
                }
        }
    }
}
