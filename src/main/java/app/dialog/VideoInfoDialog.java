/*
 * Shows a video's title with its extension, duration, size and path in a bottom sheet, with a
 * close button that goes to ClickDispatcher with code 18. A null video, as passed by the
 * no-argument constructor, gives empty title and path text and zero duration and size.
 */
package app.dialog;

import com.oblator.mp3musicplayer.bean.Video;

import app.media3.MediaUtils;
import app.ui.binding.DialogVideoInfoLayoutBinding;
import app.ui2.ClickDispatcher;

public final class VideoInfoDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final Video video;

    public VideoInfoDialog() {
        this(null);
    }

    public VideoInfoDialog(Video video) {
        super(DialogVideoInfoInflater.INSTANCE);
        
        this.video = video;
    }

    @Override
    public final void initView() {
        DialogVideoInfoLayoutBinding binding = (DialogVideoInfoLayoutBinding) getBinding();
        // The title with its file extension, as the video lists show it.
        String joinedName = video != null ? video.titleWithExtension() : null;
        binding.titleText.setText(joinedName);

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        // The duration is treated as milliseconds and divided by 1000 before formatting, so 125000
        // is shown as 125 seconds.
        binding.durationText.setText(MediaUtils.INSTANCE.formatDuration((video != null ? video.getDuration() : 0L) / 1000));

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        // formatSize receives the raw size value, or 0 when there is no video.
        binding.sizeText.setText(MediaUtils.INSTANCE.formatSize(video != null ? video.getSize() : 0L));

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        // setText(null) leaves the path text empty.
        binding.pathText.setText(video != null ? video.getPath() : null);

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        binding.closeButton.setOnClickListener(new ClickDispatcher(18, this));
    }
}
