package app.dialog

import app.media.data.InsertPlaylistCoroutine
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.withContext

class PlaylistCountQuery(private val playlist: Playlist) {
    /**
     * Runs InsertPlaylistCoroutine on dg.h0_2.b and returns its result converted with toInt().
     */
    suspend operator fun invoke(): Int {
        return withContext(dg.h0_2.b) {
            InsertPlaylistCoroutine(playlist)
        }.toInt()
    }
}
