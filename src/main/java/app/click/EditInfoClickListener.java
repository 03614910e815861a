/*
 * Handles clicks on the edit-info screen, with the action picked by the index given at
 * construction: 0 closes, 1 closes or asks before discarding, 2 opens a cover picker, and any
 * other index saves. The picker and save branches further split on the activity's editType, where
 * 3001 works on the song, 3002 on the artist and 3003 on the album field of the activity. Other
 * editType values do nothing in those branches. Save work runs as tasks in the activity's
 * lifecycle scope.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.RingtoneConfirmDialog;
import app.player.flow.SwitchAction;
import app.ui.binding.EditInfoBinding;
import app.ui.list.AdManager;
import ads.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;
import helpers.MediaControllerProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.EditInfoActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;

public final class EditInfoClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; every value from 3 up reaches the save branch.
     */
    public final int index;
    public final EditInfoActivity editActivity;

    public EditInfoClickListener(final EditInfoActivity editActivity, final int index) {
        this.index = index;
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(final View view) {
        final EditInfoActivity editActivity = this.editActivity;
        switch (this.index) {
            case 0: {
                editActivity.finish();
                break;
            }
            case 1: {
                // Without unsaved changes the screen closes at once. With them, a confirm dialog
                // tagged "Discard" is shown and the activity stays open here, with the
                // SwitchAction built with code 5 passed as the positive action.
                if (editActivity.hasChanges) {
                    final String title = editActivity.getString(R.string.discard);
                    final String message = editActivity.getString(R.string.changes_not_saved_are_you_sure_you_want_to_exit);
                    final String positive = editActivity.getString(R.string.discard);
                    final SwitchAction discardAction = new SwitchAction(5, editActivity);
                    new RingtoneConfirmDialog(title, message, null, positive, discardAction, null, 36)
                            .show(editActivity.getSupportFragmentManager(), "Discard");
                } else {
                    editActivity.finish();
                }
                break;
            }
            case 2: {
                final int editType = editActivity.editType;
                // The activity's single result launcher is handed to every picker, for all three
                // entity types.
                final androidx.activity.result.ActivityResultLauncher resultLauncher = editActivity.resultLauncher;
                switch (editType) {
                    case 3001: {
                        final Song song = editActivity.song;
                        // checkNotNull throws NullPointerException when the activity holds no
                        // matching entity, so a missing song, artist or album fails here rather
                        // than inside the picker.
                        Intrinsics.checkNotNull(song);
                        MediaControllerProvider.pickSongCover(editActivity, resultLauncher, song);
                        break;
                    }
                    case 3002: {
                        final Artist artist = editActivity.artist;
                        Intrinsics.checkNotNull(artist);
                        // Artists get no helper: the intent opens SelectImageActivity directly,
                        // with cover type 2002 and the artist as extras.
                        final Intent intent = new Intent(editActivity, SelectImageActivity.class);
                        intent.putExtra("TAG_COVER_TYPE", 2002);
                        intent.putExtra("TAG_ARTIST_CHANGE_COVER", artist);
                        resultLauncher.launch(intent);
                        break;
                    }
                    case 3003: {
                        final Album album = editActivity.album;
                        Intrinsics.checkNotNull(album);
                        MediaControllerProvider.pickAlbumCover(editActivity, resultLauncher, album);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                // An interstitial is shown only if the manager lookup returns one; the save goes
                // ahead either way.
                final InterstitialAdManager adManager = AdManager.getInterstitial(editActivity);
                if (adManager != null) {
                    adManager.showAd(false);
                }
                final Intent intent = new Intent();
                final AppContext context = AppContext.instance;
                Intrinsics.checkNotNull(context);
                // The event is logged on every save click, before the entity null checks, so it is
                // counted even when nothing is saved.
                final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                final Bundle bundle = new Bundle();
                bundle.putString("info_edit_save", "ok");
                analytics.logEvent("info_edit_save", bundle);
                switch (editActivity.editType) {
                    case 3001: {
                        final Song song = editActivity.song;
                        if (song != null) {
                            // The four text fields are copied onto the song object itself before
                            // the task starts, so the same updated object is both saved and
                            // returned under TAG_SONG_EDIT_INFO with result code 3000.
                            song.setDisplayName(String.valueOf(((EditInfoBinding) editActivity.getBinding()).displayNameEdit.getText()));
                            song.setAlbumName(String.valueOf(((EditInfoBinding) editActivity.getBinding()).albumEdit.getText()));
                            song.setArtistName(String.valueOf(((EditInfoBinding) editActivity.getBinding()).artistEdit.getText()));
                            song.setGenre(String.valueOf(((EditInfoBinding) editActivity.getBinding()).genreEdit.getText()));
                            helpers.CoroutineHelpers.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editActivity), null, new SaveSongInfoTask(song), 3);
                            intent.putExtra("TAG_SONG_EDIT_INFO", song);
                            // The song branch sets the result and finishes right after launching
                            // the task, without waiting for it.
                            editActivity.setResult(3000, intent);
                            editActivity.finish();
                        }
                        break;
                    }
                    case 3002: {
                        final Artist artist = editActivity.artist;
                        if (artist != null) {
                            final String artistName = String.valueOf(((EditInfoBinding) editActivity.getBinding()).artistEdit.getText());
                            // Unlike the song branch, the artist and album branches neither set a
                            // result nor finish here; the result intent and the activity go to the
                            // task instead.
                            helpers.CoroutineHelpers.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editActivity), null, new SaveArtistInfoTask(artist, artistName, intent, editActivity), 3);
                        }
                        break;
                    }
                    case 3003: {
                        final Album album = editActivity.album;
                        if (album != null) {
                            final String albumName = String.valueOf(((EditInfoBinding) editActivity.getBinding()).albumEdit.getText());
                            final String artistName = String.valueOf(((EditInfoBinding) editActivity.getBinding()).artistEdit.getText());
                            helpers.CoroutineHelpers.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(editActivity), null, new SaveAlbumEditTask(album, albumName, artistName, intent, editActivity), 3);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }
}
