package app.dialog

import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongCountUpdater(
    private val owner: PlaylistDetailDialog,
) {

    suspend fun update() {
        try {
            val tvSongCount = owner.binding!!.tvSongCount
            val playlistId = owner.playlist.playlistId
            // The query runs on the IO dispatcher. The label is set after withContext returns,
            // back on the caller's dispatcher.
            val count = withContext(Dispatchers.IO) { MediaDaos.songCount(playlistId) }
            // A null context turns the suffix into the text null.
            tvSongCount.text = "$count ${owner.context?.getString(R.string.songs)}"
        } catch (e: Exception) {
            // Errors are ignored; the label keeps its previous text.
        }
    }
}
