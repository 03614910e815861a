/*
 * Handles a click on an album row of a MediaListAdapter, with the action code fixed when the
 * listener is built. Code 0 first runs the adapter's refresh callback, if one is set, and then
 * opens the album through MediaControllerProvider using the adapter's activity. Any other code
 * hands the album to the adapter's song callback instead.
 */
package app.ui.media;

import android.view.View;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.MediaControllerProvider;

public final class AlbumClickListener implements View.OnClickListener {
    public final int action;
    public final MediaListAdapter owner;
    public final Album album;

    public AlbumClickListener(MediaListAdapter owner, Album album, int action) {
        this.action = action;
        this.owner = owner;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        Album album = this.album;
        MediaListAdapter owner = this.owner;
        // The adapter's callbacks are read at click time, not when the listener is built, so a
        // callback set on the adapter later still takes effect; a null callback is skipped without
        // error.
        switch (action) {
            case 0:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(album, "$album");
                Function0 refreshAction = owner.refreshAction;
                if (refreshAction != null) {
                    refreshAction.invoke();
                }
                int defaultPosition = PlaylistActivity.defaultPosition;
                MediaControllerProvider.openAlbum(owner.activity, album);
                return;
            default:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(album, "$album");
                Function2 function2 = owner.songAction;
                if (function2 != null) {
                    // The song callback field is shared with the artist, playlist and song
                    // listeners, each passing its own first argument: 1 for songs, 2 here, 3 for
                    // artists and 4 for playlists.
                    function2.invoke(2, album);
                }
                return;
        }
    }
}
