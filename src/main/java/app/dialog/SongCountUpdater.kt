/*
 * Refreshes the song-count label of a PlaylistDetailDialog. The count is queried on the IO
 * dispatcher, and the label is set back on the caller's context. The scope passed to invoke is not
 * used, and any exception leaves the label unchanged.
 */
package app.dialog

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongCountUpdater(
    private val owner: PlaylistDetailDialog,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        try {
            val tvSongCount = (owner.binding as app.ui.binding.PlaylistFragmentBinding).tvSongCount
            val playlistId = owner.playlist.playlistId
            val count = withContext(Dispatchers.IO) { MediaDaos.songCount(playlistId) }
            // For example, a count of 12 gives "12 " followed by the songs string resource.
            tvSongCount.text = "$count ${owner.context?.getString(R.string.songs)}"
        } catch (e: Exception) {
            // Errors are ignored; the label keeps its previous text.
        }
    }
}
