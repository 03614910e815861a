/*
 * Predicate object that accepts a playlist only when its type is 1, 2 or 3.
 */
package app.media

import com.oblator.mp3musicplayer.bean.Playlist

object PlaylistBindCoroutine : Function1<Playlist, Boolean> {

    override fun invoke(playlist: Playlist): Boolean {
        return playlist.type == 1 || playlist.type == 2 || playlist.type == 3
    }
}
