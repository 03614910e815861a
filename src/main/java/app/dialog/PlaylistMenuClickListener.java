/*
 * Handles the two buttons of the playlist detail sheet. Action 0 opens a PlaylistEditDialog for
 * the sheet's playlist and closes the sheet. Any other action closes the sheet first, then builds
 * a confirmation message from a resource string, the formatted playlist name and HTML markup. It
 * then shows a RingtoneConfirmDialog whose confirm step runs a PlaylistDeleteAction bound to the
 * sheet. Both follow-up dialogs go through the sheet's parent fragment manager, so they are not
 * children of the sheet being dismissed.
 */
package app.dialog;

import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;

import java.util.Arrays;

import app.util.CoreUtils;
import helpers.DurationUnits;

public final class PlaylistMenuClickListener implements View.OnClickListener {

    public final int action;
    public final PlaylistDetailDialog fragment;

    public PlaylistMenuClickListener(PlaylistDetailDialog playlistDetailDialog, int action) {
        this.action = action;
        this.fragment = playlistDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlaylistDetailDialog playlistDetailDialog = this.fragment;
        switch (action) {
            case 0: {
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                Playlist playlist = playlistDetailDialog.playlist;
                // Shown before dismiss, while the sheet is still attached;
                // getParentFragmentManager throws IllegalStateException when the fragment has no
                // fragment manager.
                new PlaylistEditDialog(null, playlist, 1).show(playlistDetailDialog.getParentFragmentManager(), "rename_playlist");
                playlistDetailDialog.dismiss();
                return;
            }
            default: {
                int initialType = PlaylistDetailDialog.INITIAL_TYPE;
                CoreUtils.checkParameterIsNotNull(playlistDetailDialog, "this$0");
                playlistDetailDialog.dismiss();
                String string = playlistDetailDialog.getResources().getString(R.string.do_you_want_to_delete_playlist);
                CoreUtils.checkNotNullWithSuffix(string, "resources.getString(R.st\u2026_want_to_delete_playlist)");
                Object[] objArr = new Object[1];
                String name = playlistDetailDialog.playlist.getName();
                // requireActivity throws IllegalStateException when the fragment has no activity.
                // Here the activity is only used to format the playlist name.
                FragmentActivity requireActivity = playlistDetailDialog.requireActivity();
                CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                objArr[0] = DurationUnits.formatName(requireActivity, name);
                // Supplies one argument, so the resource string may use at most one placeholder. A
                // second one would make String.format throw MissingFormatArgumentException.
                String format = String.format(string, Arrays.copyOf(objArr, 1));
                CoreUtils.checkNotNullWithSuffix(format, "format(format, *args)");
                // Flag 0 is FROM_HTML_MODE_LEGACY, so markup in the formatted text is rendered as
                // styling.
                Spanned message = androidx.core.text.HtmlCompat.fromHtml(format, 0);
                CoreUtils.checkNotNullWithSuffix(message, "fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                String string2 = playlistDetailDialog.getString(R.string.playlist_delete);
                CoreUtils.checkNotNullWithSuffix(string2, "getString(R.string.playlist_delete)");
                SpannedString spannedMessage = SpannedString.valueOf(message);
                String string3 = playlistDetailDialog.getString(R.string.delete);
                CoreUtils.checkNotNullWithSuffix(string3, "getString(R.string.delete)");
                PlaylistDeleteAction actionCallback = new PlaylistDeleteAction(playlistDetailDialog);
                // The confirm dialog receives the delete title, the styled message copied into a
                // SpannedString, the delete button label and the delete action. It is registered
                // under the tag "delete playlist".
                new RingtoneConfirmDialog(string2, null, spannedMessage, string3, actionCallback, null, 34).show(playlistDetailDialog.getParentFragmentManager(), "delete playlist");
                return;
            }
        }
    }
}
