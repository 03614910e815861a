/*
 * Handles a click on a playlist row of a MediaListAdapter, with the action code fixed when the
 * listener is built. Code 0 runs the adapter's refresh callback, if set, and then opens the
 * playlist through MediaControllerProvider with the adapter's activity. Every other code passes
 * the playlist to the adapter's song callback.
 */
package app.ui.media;

import android.view.View;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.MediaControllerProvider;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int action;
    public final MediaListAdapter owner;
    public final Playlist playlist;

    public PlaylistClickListener(MediaListAdapter owner, Playlist playlist, int action) {
        this.action = action;
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        Playlist playlist = this.playlist;
        MediaListAdapter owner = this.owner;
        // Only code 0 is special; any other value takes the default branch. The break after
        // opening the playlist ends the method just as the other listeners' return does.
        switch (action) {
            case 0:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(playlist, "$playlist");
                Function0 refreshAction = owner.refreshAction;
                if (refreshAction != null) {
                    refreshAction.invoke();
                }
                int defaultPosition = PlaylistActivity.defaultPosition;
                MediaControllerProvider.openPlaylist(owner.activity, playlist);
                break;
            default:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(playlist, "$playlist");
                Function2 function2 = owner.songAction;
                if (function2 != null) {
                    // The leading 4 sets playlists apart from songs, albums and artists, which go
                    // to the same callback with 1, 2 and 3.
                    function2.invoke(4, playlist);
                }
                return;
        }
    }
}
