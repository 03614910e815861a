/*
 * Handles the menu actions of VideoMoreDialog, with one listener per button told apart by the
 * index given at construction. Info and rename open another dialog on the parent fragment manager
 * and leave this menu open. Share and delete dismiss the menu, and muted play leaves it open.
 * Rename passes the edit dialog a UiCallback built with code 8 and this menu.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.media3.MediaUtils;
import app.player.flow.UiCallback;
import com.oblator.mp3musicplayer.bean.Video;
import helpers.CoroutineHelpers;

import java.io.File;

public final class VideoMenuClickListener implements View.OnClickListener {
    public final int index;
    public final VideoMoreDialog owner;

    public VideoMenuClickListener(final VideoMoreDialog flags, final int index) {
        this.index = index;
        this.owner = flags;
    }

    @Override
    public final void onClick(final View view) {
        int index = this.index;
        VideoMoreDialog owner = this.owner;
        // Index 0 opens info, 1 shares the file, 2 plays muted, 3 renames, and any other index
        // calls onDelete.
        switch (index) {
            case 0: {
                VideoMoreDialog moreDialog = owner;
                int flags = VideoMoreDialog.FLAG_NONE;
                Video video = moreDialog.video;
                // The info sheet is shown on the parent fragment manager rather than as a child of
                // this menu, so it stays up while the menu is still open.
                new VideoInfoDialog(video).show(moreDialog.getParentFragmentManager(), "video info");
                break;
            }

            case 1: {
                VideoMoreDialog moreDialog = owner;
                int flags = VideoMoreDialog.FLAG_NONE;
                FragmentActivity activity = moreDialog.requireActivity();
                // Shares a one-element list holding a File built from the video path. The video
                // must be non-null here, unlike in VideoInfoDialog, which tolerates null.
                MediaUtils.INSTANCE.shareFiles(activity, kotlin.collections.CollectionsKt.arrayListOf(new File(moreDialog.video.getPath())));
                moreDialog.dismiss();
                break;
            }

            case 2: {
                VideoMoreDialog moreDialog = owner;
                int flags = VideoMoreDialog.FLAG_NONE;
                // onMutePlay and onDelete may be null and are then skipped. Muted play leaves this
                // dialog open, while delete dismisses it.
                kotlin.jvm.functions.Function1 function = moreDialog.onMutePlay;
                if (function != null) {
                    function.invoke(moreDialog.video);
                }
                break;
            }

            case 3: {
                VideoMoreDialog moreDialog = owner;
                int flags = VideoMoreDialog.FLAG_NONE;
                // The callback gets this menu as its owner, and code 8 selects what UiCallback
                // does with the rename result.
                UiCallback callback = new UiCallback(8, moreDialog);
                Video video = moreDialog.video;
                new EditTitleDialog(video, callback).show(moreDialog.getParentFragmentManager(), "rename");
                break;
            }

            default: {
                VideoMoreDialog moreDialog = owner;
                int flags = VideoMoreDialog.FLAG_NONE;
                kotlin.jvm.functions.Function1 function = moreDialog.onDelete;
                if (function != null) {
                    function.invoke(moreDialog.video);
                }
                moreDialog.dismiss();
                break;
            }
        }
    }
}
