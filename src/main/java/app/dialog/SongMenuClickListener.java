/*
 * Click handler for each entry of a song's more-options sheet: the which code picks one of codes 0
 * to 11, and any other value picks a cover. Most entries call an optional callback on the sheet
 * and then dismiss it. Some open another sheet (info, ringtone confirmation, add to playlist,
 * speed). Others hand the song to helpers for sharing, queueing, opening its album or artist,
 * editing its info or picking a cover.
 */
package app.dialog;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import helpers.MediaControllerProvider;
import app.media3.MediaUtils;
import app.playback.PlayQueueHelper;
import app.player.flow.UiCallback;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.util.List;

public final class SongMenuClickListener implements View.OnClickListener {
    public final int which;
    public final SongMoreDialog fragment;

    public SongMenuClickListener(SongMoreDialog fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Used by the album and artist cases as the song list of the source they build.
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        SongMoreDialog fragment = this.fragment;
        switch (which) {
            case 0: {
                // RingtoneAction code 1 becomes the info sheet's edit callback; the menu stays
                // open in this case.
                RingtoneAction onEdit = new RingtoneAction(fragment, 1);
                SongInfoDialog dialog = new SongInfoDialog(fragment.song, onEdit);
                dialog.show(fragment.getParentFragmentManager(), "song info");
                return;
            }
            case 1: {
                AppContext context = AppContext.context;
                // Setting a ringtone needs the write-settings grant. Without it a confirmation
                // sheet is shown instead, and its confirm action is RingtoneAction code 0.
                if (Settings.System.canWrite(context)) {
                    fragment.setAsRingtone();
                } else {
                    String title = fragment.getString(R.string.set_as_ringtone);
                    String body = fragment.getString(R.string.please_allow_the_necessary_permissions_to_set_the_ringtone);
                    String confirmText = fragment.getString(R.string.allow);
                    RingtoneAction onConfirm = new RingtoneAction(fragment, 0);
                    // Mask 36 drops the styled message and the cancel callback and keeps the given
                    // body and "allow" label.
                    RingtoneConfirmDialog dialog = new RingtoneConfirmDialog(title, body, null, confirmText, onConfirm,
                            null, 36);
                    dialog.show(fragment.getChildFragmentManager(), "set as ringtone");
                }
                // The confirmation sheet lives in this menu's child fragment manager, so the menu
                // is not dismissed here.
                return;
            }
            case 2: {
                // The song goes to the sheet's onRemoveFromPlaylist callback when one is set; the
                // sheet is dismissed either way.
                kotlin.jvm.functions.Function1 onPlayClick = fragment.onRemoveFromPlaylist;
                if (onPlayClick != null) {
                    onPlayClick.invoke(fragment.song);
                }
                fragment.dismiss();
                return;
            }
            case 3: {
                // The song goes to the sheet's onDelete callback when one is set; the sheet is
                // dismissed either way.
                kotlin.jvm.functions.Function1 onLyricsSearch = fragment.onDelete;
                if (onLyricsSearch != null) {
                    onLyricsSearch.invoke(fragment.song);
                }
                fragment.dismiss();
                return;
            }
            case 4: {
                FragmentActivity activity = fragment.requireActivity();
                // shareFiles takes a list, so the song's one file is wrapped in a one-element
                // array and then a list.
                File[] files = new File[1];
                files[0] = new File(fragment.song.getPath());
                MediaUtils.INSTANCE.shareFiles(activity, kotlin.collections.CollectionsKt.arrayListOf(files));
                fragment.dismiss();
                return;
            }
            case 5: {
                List songs = kotlin.collections.CollectionsKt.listOf(fragment.song);
                FragmentActivity activity = fragment.requireActivity();
                // The flag is the only difference between this case (true) and the add-to-queue
                // case (false); each then runs its own optional callback.
                PlayQueueHelper.enqueue(songs, activity, true);
                kotlin.jvm.functions.Function0 onPlayNextClick = fragment.onPlayNext;
                if (onPlayNextClick != null) {
                    onPlayNextClick.invoke();
                }
                fragment.dismiss();
                return;
            }
            case 6: {
                List songs = kotlin.collections.CollectionsKt.listOf(fragment.song);
                FragmentActivity activity = fragment.requireActivity();
                PlayQueueHelper.enqueue(songs, activity, false);
                kotlin.jvm.functions.Function0 onAddToQueueClick = fragment.onAddToQueue;
                if (onAddToQueueClick != null) {
                    onAddToQueueClick.invoke();
                }
                fragment.dismiss();
                return;
            }
            case 7: {
                List songs = kotlin.collections.CollectionsKt.listOf(fragment.song);
                // Shown in the parent manager, so the new sheet stays open after this menu is
                // dismissed.
                new AddToPlaylistDialog(songs).show(fragment.getParentFragmentManager(), "add to playlist");
                kotlin.jvm.functions.Function0 onAddToPlaylist = fragment.onAddToPlaylist;
                if (onAddToPlaylist != null) {
                    onAddToPlaylist.invoke();
                }
                fragment.dismiss();
                return;
            }
            case 8: {
                Song song = fragment.song;
                // The album is built from the song's album id and name with an empty string and no
                // songs, then opened; case 9 does the same for the artist.
                Album source = new Album(song.getAlbumId(), false, song.getAlbumName(), "", emptyList);
                MediaControllerProvider.openPlaylist(fragment.requireActivity(), source);
                fragment.dismiss();
                return;
            }
            case 9: {
                Song song = fragment.song;
                Artist source1 = new Artist(song.getArtistId(), false, song.getArtistName(), "", emptyList);
                MediaControllerProvider.openPlaylist(fragment.requireActivity(), source1);
                fragment.dismiss();
                return;
            }
            case 10: {
                // The speed sheet gets a UiCallback built with code 7 and this sheet, and the menu
                // is dismissed right after it is shown.
                SpeedDialog speedDialog = new SpeedDialog(new UiCallback(7, fragment));
                speedDialog.show(fragment.getParentFragmentManager(), "play speed");
                fragment.dismiss();
                return;
            }
            case 11: {
                // Editing info goes through changeSettingsLauncher; the menu is not dismissed in
                // this case.
                EditInfoLauncher.launch(
                        fragment.requireActivity(),
                        fragment.changeSettingsLauncher,
                        fragment.song
                );
                return;
            }
            default: {
                // Any code below 0 or above 11 picks a cover, passing
                // requestWriteSettingsLauncher; the menu is not dismissed.
                MediaControllerProvider.pickSongCover(
                        fragment.requireActivity(),
                        fragment.requestWriteSettingsLauncher,
                        fragment.song
                );
                return;
            }
        }
    }
}
