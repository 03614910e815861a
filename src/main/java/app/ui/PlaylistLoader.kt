/*
 * Queries a playlist's songs off the main thread and observes the result for the activity's
 * lifetime, passing each update to a MediaListCallback of type 6, which builds album or artist
 * groups.
 */
package app.ui

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.media.data.PlaylistSongsFlow2
import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class PlaylistLoader(private val fragment: SongListFragment) {
    suspend fun load() {
        // A null lookup result falls back to playlist id 0.
        val playlistId = MediaDaos.loadSongById(2)?.playlistId ?: 0
        (withContext(Dispatchers.IO) { MediaDaos.run(PlaylistSongsFlow2(playlistId, null)) } as LiveData<Any?>).observe(fragment.requireActivity(), CallbackAdapter(5, MediaListCallback(fragment, 6)))
    }
}
