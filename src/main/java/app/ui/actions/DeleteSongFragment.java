/*
 * Builds and shows a confirmation dialog for deleting songs from the device, and keeps the songs
 * and their database ids in shared fields for later use. showDeleteConfirmation turns each song id
 * into a MediaStore audio content URI. It then formats a message that either names the single song
 * or counts several, parses that message as HTML, and passes the URIs to a DeleteRequestAction,
 * which the dialog uses as its confirm action. The constructor registers two result launchers,
 * each with its own callback index; registerForActivityResult must run before the fragment is
 * created. Subclasses supply performDelete and onDeleteResult.
 */
package app.ui.actions;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import app.dialog.RingtoneConfirmDialog;
import helpers.DurationUnits;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the delete song confirmation dialog and handles the delete result.
 */
public abstract class DeleteSongFragment<T extends ViewBinding> extends ViewBindingFragment<T> {

    /**
     * Holds getSongDbId of each song from the last list given to showDeleteConfirmation, in list
     * order. It is cleared and refilled on every call.
     */
    public final ArrayList<Integer> songDbIds = new ArrayList<>();
    /**
     * Replaced wholesale on each showDeleteConfirmation call, so it always mirrors the most recent
     * delete list.
     */
    public final ArrayList<Song> songs = new ArrayList<>();

    public final ArrayList<Uri> uriList = new ArrayList<>();

    @NonNull
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher;

    @NonNull
    public final ActivityResultLauncher<IntentSenderRequest> deleteFallbackLauncher;

    public DeleteSongFragment(@NonNull kotlin.jvm.functions.Function3<? super android.view.LayoutInflater, ? super android.view.ViewGroup, ? super Boolean, ? extends T> bindingFactory) {
        super(bindingFactory);

        // Launchers for the system requests that confirm a delete
        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(this, 0));

        // Index 1 lets the shared callback class tell this launcher's result apart from the one
        // registered with index 0.
        deleteFallbackLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(this, 1));
    }

    public abstract void performDelete();
    /**
     * Subclasses receive whether the delete succeeded.
     */
    public abstract void onDeleteResult(boolean isSuccess);

    /**
     * Needs the fragment to be attached, because requireActivity throws IllegalStateException
     * otherwise. An empty list takes the plural branch with a count of "0"; a list of three songs
     * passes formatName(activity, "3") into the delete_songs string.
     */
    public final void showDeleteConfirmation(@NonNull List<Song> deleteList) {
        Intrinsics.checkNotNullParameter(deleteList, "deleteList");

        // This local list, not the uriList field, is what reaches DeleteRequestAction.
        ArrayList<Uri> uris = new ArrayList<>();

        songDbIds.clear();

        songs.clear();
        songs.addAll(deleteList);

        for (Song song : deleteList) {
            long songId = song.getSongId();
            // A song id of 42, for example, becomes EXTERNAL_CONTENT_URI with "/42" appended.
            Uri contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    songId
            );
            Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(\n        \u2026         songId\n        )");
            uris.add(contentUri);
            songDbIds.add(song.getSongDbId());
        }


        String formatted;
        // Exactly one song gets a message built from its display name; every other size gets a
        // message built from the count.
        if (deleteList.size() == 1) {
            String format = getResources().getString(R.string.delete_song);
            Intrinsics.checkNotNullExpressionValue(format, "resources" +
                    ".getString(R.string.delete_song)");
            Object[] args = new Object[]{
                    DurationUnits.formatName(
                            requireActivity(),
                            deleteList.get(0).getDisplayName()
                    )
            };
            String format2 = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            formatted = format2;
        } else {
            Object[] args = new Object[]{
                    DurationUnits.formatName(
                            requireActivity(),
                            String.valueOf(deleteList.size())
                    )
            };

            String str = getResources().getString(R.string.delete_songs);
            Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.string.delete_songs)");

            String format3 = String.format(str, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            formatted = format3;
        }

        // Legacy HTML mode
        Spanned fromHtml = HtmlCompat.fromHtml(formatted, 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)");

        String title = getString(R.string.delete_from_device);

        // Copies the parsed spans into an immutable SpannedString for the dialog message.
        SpannedString message = SpannedString.valueOf(fromHtml);

        String buttonText = getString(R.string.delete);
        // Receives the URIs, this fragment and the original list, so the confirm action can start
        // the delete request.
        DeleteRequestAction deleteRequestAction = new DeleteRequestAction(uris, this, deleteList);

        RingtoneConfirmDialog dialog = new RingtoneConfirmDialog(
                title,
                null,
                message,
                buttonText,
                deleteRequestAction,
                null,
                34);

        // Shown through the activity's fragment manager rather than this fragment's child manager.
        dialog.show(requireActivity().getSupportFragmentManager(), "delete from device");

    }

}
