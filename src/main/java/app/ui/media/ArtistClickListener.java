/*
 * Handles a click on an artist row of a MediaListAdapter, with the action code fixed when the
 * listener is built. Code 0 runs the adapter's refresh callback, if set, and then opens the artist
 * through MediaControllerProvider with the adapter's activity. Every other code passes the artist
 * to the adapter's song callback.
 */
package app.ui.media;

import android.view.View;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import helpers.MediaControllerProvider;

public final class ArtistClickListener implements View.OnClickListener {
    public final int action;
    public final MediaListAdapter owner;
    public final Artist artist;

    public ArtistClickListener(MediaListAdapter owner, Artist artist, int action) {
        this.action = action;
        this.owner = owner;
        this.artist = artist;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        Artist artist = this.artist;
        MediaListAdapter owner = this.owner;
        // Only code 0 is special; any other value, not just 1, takes the default branch. Both
        // branches read the callback from the adapter when the click happens.
        switch (action) {
            case 0:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(artist, "$artist");
                Function0 refreshAction = owner.refreshAction;
                if (refreshAction != null) {
                    refreshAction.invoke();
                }
                int defaultPosition = PlaylistActivity.defaultPosition;
                MediaControllerProvider.openArtist(owner.activity, artist);
                return;
            default:
                CoreUtils.checkParameterIsNotNull(owner, "");
                CoreUtils.checkParameterIsNotNull(artist, "$artist");
                Function2 function2 = owner.songAction;
                if (function2 != null) {
                    // The leading 3 sets this call apart from the album, playlist and song
                    // listeners, which call the same callback with 2, 4 and 1.
                    function2.invoke(3, artist);
                }
                return;
        }
    }
}
