/*
 * Handles a click on a video row of VideoListAdapter by passing the video to the adapter's
 * optional clickListener callback; a null callback makes the click do nothing. Both variant
 * branches run the same code, so the variant given to the constructor does not change the outcome.
 */
package app.ui.list;

import android.view.View;

import com.oblator.mp3musicplayer.bean.Video;

import kotlin.jvm.functions.Function1;
import app.util.CoreUtils;

public final class VideoClickListener implements View.OnClickListener {

    public final int variant;
    public final VideoListAdapter adapter;
    public final Video video;

    public VideoClickListener(VideoListAdapter videoListAdapter, Video video, int i) {
        this.variant = i;
        this.adapter = videoListAdapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.video, "$video");
                // The callback is read from the adapter at click time, so a listener set after
                // this object was built is still used.
                Function1 itemAction = this.adapter.clickListener;
                if (itemAction != null) {
                    itemAction.invoke(this.video);
                }
                return;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(this.adapter, "this$0");
                CoreUtils.checkParameterIsNotNull(this.video, "$video");
                Function1 itemAction2 = this.adapter.clickListener;
                if (itemAction2 != null) {
                    itemAction2.invoke(this.video);
                }
                return;
            }
        }
    }
}
