/*
 * One click listener class serves several buttons on PlayerActivity, chosen by the which value
 * given at construction. 0 closes the screen, 1 opens the more-options dialog for the current
 * song, and any other value shows the lyrics help dialog.
 */
package app.playback;

import android.view.View;

import app.dialog.SimpleConfirmDialog;
import app.dialog.SongMoreDialog;
import app.playlist2.PlaylistActionHandler;
import helpers.CurrentSongHolder;


import helpers.MediaControllerProvider;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int which;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        this.which = i;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        PlayerActivity activity = this.activity;
        switch (which) {
            case 0:
                MediaControllerProvider companion = PlayerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                MediaControllerProvider companion2 = PlayerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.currentSong = CurrentSongHolder.currentSong();
                Song song = CurrentSongHolder.currentSong();
                // Throws if the queue has no current song, so this action assumes a song is
                // loaded.
                Intrinsics.checkNotNull(song);
                // The three PlayerCallback instances differ only by their index 0, 1 and 2, and
                // the action handler receives the clicked view.
                SongMoreDialog songMoreDialog = new SongMoreDialog(song, false, new PlayerCallback(activity, 0), new PlayerCallback(activity, 1), new PlaylistActionHandler(activity, 7, view), null, new PlayerCallback(activity, 2), null, false, true, null, null, null, true);
                // The tag names the dialog fragment in the activity's fragment manager.
                songMoreDialog.show(activity.getSupportFragmentManager(), "player more");
                return;
            default:
                MediaControllerProvider companion3 = PlayerActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The lyrics help is a SimpleConfirmDialog built with no arguments.
                SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog();
                simpleConfirmDialog.show(activity.getSupportFragmentManager(), "lyrics help");
                return;
        }
    }
}
