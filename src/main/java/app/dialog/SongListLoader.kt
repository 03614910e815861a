package app.dialog

import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Appends the playlist's songs to target (PlaylistSongsLoader); Java launches it as a coroutine block. */
class SongListLoader(
    private val target: MutableList<Song>,
    private val fragment: PlaylistDetailDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaylistSongsLoader(target, fragment)
    }
}
