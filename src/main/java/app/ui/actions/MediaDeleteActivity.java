/*
 * Builds and shows a delete-from-device confirmation for a list of songs (media type 0) or videos
 * (any other type). confirmDelete records the selection and database ids in the public fields and
 * turns each item's MediaStore id into a content URI. It then formats a singular or plural message
 * from string resources. The dialog's confirm action is a DeleteSongsAction holding those URIs and
 * items, with false as its last argument for songs and true for videos. The launcher is registered
 * at construction, so an IntentSender result can be delivered to ResultAdapter.
 */
package app.ui.actions;

import adapters.ResultAdapter;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;


import app.dialog.RingtoneConfirmDialog;





import app.util.CoreUtils;
import helpers.DurationUnits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Base activity that asks for confirmation before deleting songs or videos from the device.
 */
public abstract class MediaDeleteActivity extends ThemedActivity {
    /**
     * Equals the media type that confirmDelete handles as songs.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Database ids of the items from the latest confirmDelete call, in list order; cleared and
     * refilled on every call, so ids from earlier requests are not kept.
     */
    public final ArrayList dbIds = new ArrayList();

    /**
     * Holds the item list from the latest confirmDelete call; it is replaced on each call.
     */
    public final ArrayList selectedItems = new ArrayList();

    public final ActivityResultLauncher launcher;

    public final int MEDIA_TYPE;

    public abstract void setEditMode(boolean enabled);

    /**
     * The media type is fixed per instance and decides both the confirmDelete branch and the
     * ResultAdapter variant: type 1 maps to variant 16, every other type to 15.
     */
    public MediaDeleteActivity(int MEDIA_TYPE) {
        this.MEDIA_TYPE = MEDIA_TYPE;
        // The result callback variant depends on the media type.
        ResultAdapter callback = new ResultAdapter(MEDIA_TYPE != 1 ? 15 : 16, this);
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the activity is created.
        this.launcher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), callback);
    }

    /**
     * Expects a list of Song when MEDIA_TYPE is 0 and of Video otherwise; an element of the wrong
     * type fails with ClassCastException in the loop.
     */
    public final void confirmDelete(List mediaItems) {
        ArrayList selectedItems = this.selectedItems;
        ArrayList dbIds = this.dbIds;
        int mediaType = this.MEDIA_TYPE;
        FragmentManager fragments = getSupportFragmentManager();

        switch(mediaType) {
            case 0: {
                ArrayList uriList = new ArrayList();
                // Both fields are reset before filling, so they describe only this request.
                dbIds.clear();
                selectedItems.clear();
                selectedItems.addAll((Collection) mediaItems);

                for (Song song : (List<Song>) mediaItems) {
                    long songId = song.getSongId();
                    // Each song id becomes a content URI under the external audio collection; for
                    // example, id 42 gives that collection's URI ending in /42.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
                    CoreUtils.checkNotNullWithSuffix(uri, "withAppendedId(\n        …         songId\n        )");
                    uriList.add(uri);
                    dbIds.add(Integer.valueOf(song.getSongDbId()));
                }

                String message;
                // Exactly one song uses the singular string with its display name. Any other size,
                // including 0, uses the plural string with the count, so three songs pass "3"
                // through DurationUnits.format into delete_songs.
                if (mediaItems.size() == 1) {
                    String format = this.getResources().getString(R.string.delete_song);
                    CoreUtils.checkNotNullWithSuffix(format, "resources.getString(R.string.delete_song)");
                    message = String.format(format,
                            Arrays.copyOf(new Object[]{DurationUnits.format(this, ((Song) mediaItems.get(0)).getDisplayName())}, 1));
                    CoreUtils.checkNotNullWithSuffix(message, "format(format, *args)");
                } else {
                    Object[] args = new Object[1];
                    String countStr = String.valueOf(mediaItems.size());
                    String format = this.getResources().getString(R.string.delete_songs);
                    CoreUtils.checkNotNullWithSuffix(format, "resources.getString(R.string.delete_songs)");
                    args[0] = DurationUnits.format(this, countStr);
                    message = String.format(format, Arrays.copyOf(args, 1));
                    CoreUtils.checkNotNullWithSuffix(message, "format(format, *args)");
                }

                // The message is parsed as HTML in legacy mode (0) and then wrapped as a
                // SpannedString for the dialog body.
                Spanned spanned = HtmlCompat.fromHtml(message, 0);
                CoreUtils.checkNotNullWithSuffix(spanned, "fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                String deleteFromPhoneText = this.getString(R.string.delete_from_device);
                CoreUtils.checkNotNullWithSuffix(deleteFromPhoneText, "getString(R.string.delete_from_device)");
                SpannedString body = SpannedString.valueOf(spanned);
                String confirmText = this.getString(R.string.delete);
                CoreUtils.checkNotNullWithSuffix(confirmText, "getString(R.string.delete)");
                // The last argument is false here and true in the video branch; title, confirm
                // text, flags and tag of the dialog are the same in both.
                DeleteSongsAction action = new DeleteSongsAction(this, uriList, mediaItems, false);
                // Shown through the support fragment manager under the tag "delete from device".
                new RingtoneConfirmDialog(deleteFromPhoneText, null, body, confirmText, action, null, 34).show(fragments, "delete from device");
                return;
            }

            // Every media type other than 0 is handled as video.
            default: {
                ArrayList videoUriList = new ArrayList();
                dbIds.clear();
                selectedItems.clear();
                selectedItems.addAll((Collection) mediaItems);

                for (Video item : (List<Video>) mediaItems) {
                    long videoId = item.getVideoId();
                    Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
                    CoreUtils.checkNotNullWithSuffix(videoUri, "withAppendedId(\n        …        videoId\n        )");
                    videoUriList.add(videoUri);
                    dbIds.add(Integer.valueOf(item.getVideoDbId()));
                }

                // The first element is read before the size is checked, so an empty list throws
                // IndexOutOfBoundsException here; the null check only covers a null first element.
                Video video = (Video) mediaItems.get(0);
                String videoTitle = video != null ? video.titleWithExtension() : null;

                String message;
                // One video fills delete_video with its title plus extension; any other count
                // fills delete_videos with the count, as in the song branch.
                if (mediaItems.size() == 1) {
                    String format = this.getResources().getString(R.string.delete_video);
                    CoreUtils.checkNotNullWithSuffix(format, "resources.getString(R.string.delete_video)");
                    message = String.format(format, Arrays.copyOf(new Object[]{DurationUnits.format(this, videoTitle)}, 1));
                    CoreUtils.checkNotNullWithSuffix(message, "format(format, *args)");
                } else {
                    Object[] args = new Object[1];
                    String countStr = String.valueOf(mediaItems.size());
                    String format = this.getResources().getString(R.string.delete_videos);
                    CoreUtils.checkNotNullWithSuffix(format, "resources.getString(R.string.delete_videos)");
                    args[0] = DurationUnits.format(this, countStr);
                    message = String.format(format, Arrays.copyOf(args, 1));
                    CoreUtils.checkNotNullWithSuffix(message, "format(format, *args)");
                }

                Spanned spanned = HtmlCompat.fromHtml(message, 0);
                CoreUtils.checkNotNullWithSuffix(spanned, "fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                String deleteFromPhoneText = this.getString(R.string.delete_from_device);
                CoreUtils.checkNotNullWithSuffix(deleteFromPhoneText, "getString(R.string.delete_from_device)");
                SpannedString body = SpannedString.valueOf(spanned);
                String confirmText = this.getString(R.string.delete);
                CoreUtils.checkNotNullWithSuffix(confirmText, "getString(R.string.delete)");
                DeleteSongsAction action = new DeleteSongsAction(this, videoUriList, mediaItems, true);
                new RingtoneConfirmDialog(deleteFromPhoneText, null, body, confirmText, action, null, 34).show(fragments, "delete from device");
                return;
            }
        }
    }
}
