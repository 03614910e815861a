/*
 * Receives activity results for the song options sheet, with the kind index chosen at construction
 * picking one of three handlers. Kind 0 takes an edited Song from a result coded 3000 and copies
 * its display name, album, artist, genre and thumbnail onto the sheet's song. It then passes the
 * edited song to onSongSelected and closes the sheet. Kind 1 takes a cover path from a result
 * coded 102, logs an analytics event, stores the path as the thumbnail, starts
 * UpdateCoverCoroutine, notifies onCoverChanged and closes the sheet. Any other kind ignores the
 * result and calls setAsRingtone when the app may write system settings.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Song;

import app.util.CoreUtils;
import helpers.DurationUnits;
import helpers.CoroutineHelpers;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;

public final class SongEditResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final SongMoreDialog dialog;

    public SongEditResultCallback(SongMoreDialog songMoreDialog, int kind) {
        this.kind = kind;
        this.dialog = songMoreDialog;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int kind = this.kind;
        SongMoreDialog songMoreDialog = this.dialog;
        switch (kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = SongMoreDialog.DEFAULT_VALUE;
                CoreUtils.checkParameterIsNotNull(songMoreDialog, "this$0");
                CoreUtils.checkParameterIsNotNull(result, "result");
                // Any other result code, including a cancelled activity, leaves the sheet open and
                // unchanged. So does a 3000 result without data.
                if (result.getResultCode() == 3000) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Song editedSong = (Song) DurationUnits.parcelableExtra(intent, "TAG_SONG_EDIT_INFO", Song.class);
                        Song song = songMoreDialog.song;
                        // Each field copy has its own null check of the sheet's song. When that
                        // song is null the copies are skipped, but the callback still runs and the
                        // sheet still closes.
                        if (song != null) {
                            song.setDisplayName(editedSong.getDisplayName());
                        }
                        if (song != null) {
                            song.setAlbumName(editedSong.getAlbumName());
                        }
                        if (song != null) {
                            song.setArtistName(editedSong.getArtistName());
                        }
                        if (song != null) {
                            song.setGenre(editedSong.getGenre());
                        }
                        if (song != null) {
                            song.setThumbnail(editedSong.getThumbnail());
                        }
                        // The callback gets the edited song itself, not the updated sheet song.
                        Function1 onSongEdited = songMoreDialog.onSongSelected;
                        if (onSongEdited != null) {
                            onSongEdited.invoke(editedSong);
                        }
                        songMoreDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = SongMoreDialog.DEFAULT_VALUE;
                CoreUtils.checkParameterIsNotNull(songMoreDialog, "this$0");
                CoreUtils.checkParameterIsNotNull(result, "result");
                if (result.getResultCode() == 102) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        AppContext context = AppContext.instance;
                        CoreUtils.checkNotNull(context);
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                        CoreUtils.checkNotNullWithSuffix(instance, "getInstance(AppContext.getContext())");
                        Bundle bundle = new Bundle();
                        // The event is logged as soon as a 102 result carries data, before the
                        // cover path extra is checked. It is therefore also recorded when that
                        // extra is missing.
                        bundle.putString("info_change_cover", "ok");
                        instance.logEvent("info_change_cover", bundle);
                        String stringExtra = intent.getStringExtra("COVERPATH");
                        if (stringExtra != null) {
                            Song song = songMoreDialog.song;
                            if (song != null) {
                                song.setThumbnail(stringExtra);
                            }
                            FragmentActivity requireActivity = songMoreDialog.requireActivity();
                            CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
                            // The coroutine runs in the activity's lifecycle scope, so dismissing
                            // the sheet just below does not cancel it. Only the activity's
                            // destruction does.
                            CoroutineHelpers.u(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(requireActivity), null, new UpdateCoverCoroutine(songMoreDialog, null), 3);
                            Function1 onCoverChanged = songMoreDialog.onCoverChanged;
                            if (onCoverChanged != null) {
                                onCoverChanged.invoke(stringExtra);
                            }
                            songMoreDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = SongMoreDialog.DEFAULT_VALUE;
                CoreUtils.checkParameterIsNotNull(songMoreDialog, "this$0");
                // The result object itself is not read; only the permission state decides.
                CoreUtils.checkParameterIsNotNull(result, "<anonymous parameter 0>");
                AppContext context = AppContext.instance;
                CoreUtils.checkNotNull(context);
                // canWrite reports whether the app holds permission to modify system settings.
                // Without it, the handler returns without any further action.
                if (Settings.System.canWrite(context)) {
                    Log.i(songMoreDialog.dialogTag, "onActivityResult write settings granted");
                    songMoreDialog.setAsRingtone();
                    return;
                }
                return;
            }
        }
    }
}
