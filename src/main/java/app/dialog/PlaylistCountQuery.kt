package app.dialog

import app.media.data.InsertPlaylistCoroutine
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.withContext

class PlaylistCountQuery(private val playlist: Playlist) {
    /**
     * Runs InsertPlaylistCoroutine on kotlinx.coroutines.Dispatchers.IO and returns its result converted with toInt().
     */
    suspend operator fun invoke(): Int {
        return (withContext(
            kotlinx.coroutines.Dispatchers.IO,
            InsertPlaylistCoroutine(playlist, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any
        ) as Number).toInt()
    }
}
