/*
 * Handles clicks on the header controls of VideoInfoAdapter, with index choosing the action. Index
 * 0 shows a SortOptionsFragment built with 8 and a UiCallback(6, adapter), under the tag "sort",
 * on the activity's support fragment manager. Any other index starts SelectVideoActivity from the
 * adapter's activity.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.video.SelectVideoActivity;

import app.dialog.SortOptionsFragment;
import app.player.flow.UiCallback;
import app.util.CoreUtils;

public final class HeaderClickListener implements View.OnClickListener {

    public final int index;
    public final VideoInfoAdapter adapter;

    public HeaderClickListener(VideoInfoAdapter videoInfoAdapter, int i) {
        this.index = i;
        this.adapter = videoInfoAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                new SortOptionsFragment(8, new UiCallback(6, this.adapter)).show(this.adapter.activity.getSupportFragmentManager(), "sort");
                return;
            default:
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                SelectVideoActivity.Companion.start(this.adapter.activity);
                return;
        }
    }
}
