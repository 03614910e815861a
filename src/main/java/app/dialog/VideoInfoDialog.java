package app.dialog;

import com.oblator.mp3musicplayer.bean.Video;

import app.media3.MediaUtils;
import app.playlist.PlaybackController;
import app.ui.binding.DialogVideoInfoLayoutBinding;
import app.ui2.ClickDispatcher;

public final class VideoInfoDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public final Video video;

    public VideoInfoDialog() {
        // With no video, every field below falls back to null text, zero duration or zero size.
        this(null);
    }

    public VideoInfoDialog(Video video) {
        super(DialogVideoInfoInflater.INSTANCE);
        
        this.video = video;
    }

    @Override
    public final void initView() {
        String videoName = null;
        DialogVideoInfoLayoutBinding binding = (DialogVideoInfoLayoutBinding) getBinding();
        if (video != null) {
            String videoName2 = video.getDisplayName();
            videoName = videoName2 != null ? kotlin.text.StringsKt.substringAfterLast(videoName2, ".", "") : null;
        }
        // Title and the processed display name are joined with a dot; either may be null.
        String joinedName = PlaybackController.joinParts(
                video != null ? video.getTitle() : null,
                ".",
                videoName
        );
        binding.titleText.setText(joinedName);

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        // Duration is divided by 1000 before formatting, e.g. 125000 becomes 125, dropping any
        // remainder.
        binding.durationText.setText(MediaUtils.INSTANCE.formatDuration((video != null ? video.getDuration() : 0L) / 1000));

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        binding.sizeText.setText(MediaUtils.INSTANCE.formatSize(video != null ? video.getSize() : 0L));

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        binding.pathText.setText(video != null ? video.getPath() : null);

        binding = (DialogVideoInfoLayoutBinding) getBinding();
        binding.closeButton.setOnClickListener(new ClickDispatcher(18, this));
    }
}
