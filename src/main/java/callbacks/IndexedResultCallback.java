/*
 * Receives an activity result and acts only for kind 14. It stores the returned path as the cover
 * of the song, artist or album matching editType 3001, 3002 or 3003. It then loads the path into
 * the cover view with Glide, sets hasChanges and enables the done view.
 */
package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.oblator.mp3musicplayer.EditInfoActivity;

import app.ui.binding.EditInfoBinding;
import helpers.CoroutineHelpers;

/**
 * Activity result callback chosen by kind. Kind 14: the cover picked for EditInfoActivity
 * (SelectImageActivity result 102 with COVERPATH) becomes the edited item's cover, is shown, and
 * counts as a change so Done saves it.
 */
public final class IndexedResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    /**
     * Kind 14 casts this to EditInfoActivity, so a target of another type throws
     * ClassCastException before the result is read.
     */
    public final Object target;

    public IndexedResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind != 14) {
            return;
        }
        EditInfoActivity activity = (EditInfoActivity) target;
        Intent data = result.getData();
        // A cancelled pick or any code other than 102, or a result with no intent, ends here with
        // nothing changed.
        if (result.getResultCode() != 102 || data == null) {
            return;
        }
        String coverPath = data.getStringExtra("COVERPATH");
        if (coverPath == null) {
            return;
        }
        switch (activity.editType) {
            case 3001:
                if (activity.song != null) {
                    activity.song.setThumbnail(coverPath);
                }
                break;
            case 3002:
                if (activity.artist != null) {
                    activity.artist.setArtistIcon(coverPath);
                }
                break;
            case 3003:
                if (activity.album != null) {
                    activity.album.setAlbumIcon(coverPath);
                }
                break;
            default:
                break;
        }
        // Reached even when editType is outside 3001 to 3003 or the matching item is null. The
        // model is then left as it was, but the cover still shows and the change is still counted.
        EditInfoBinding binding = (EditInfoBinding) activity.getBinding();
        Glide.with(activity).load(coverPath).into(binding.editInfoCover);
        activity.hasChanges = true;
        CoroutineHelpers.enableView(binding.done);
    }
}
