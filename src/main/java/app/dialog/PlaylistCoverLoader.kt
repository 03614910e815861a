/*
 * Sets the playlist image in a PlaylistDetailDialog, and runs as a suspend function of a
 * CoroutineScope. It reads the dialog's playlist id and sort type, fetches the playlist's songs,
 * and sorts them. The first sorted song's thumbnail is loaded into ivPlaylist; an empty list shows
 * the default songs drawable instead.
 */
package app.dialog

import app.ui.binding.PlaylistFragmentBinding
import androidx.appcompat.app.AppCompatActivity
import app.media.data.MediaDaos
import app.media3.ArtworkLoader
import com.oblator.mp3musicplayer.R

// Shows the artwork of the first song of the sorted playlist, or the default cover when it is empty.
internal class PlaylistCoverLoader(
    private val fragment: PlaylistDetailDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // Any Exception from the fetch, the casts or the binding access is swallowed, leaving the
    // image as it was.
    try {
        val playlistId = fragment.playlist.playlistId
        // The songs come from the object MediaDaos.removePlaylistById returns for the dialog's
        // playlist id.
        val playlistWithSong = MediaDaos.removePlaylistById(playlistId)
        val songs = playlistWithSong.songs
        val sortType = fragment.playlist.sortType
        // Sort songs by sortType
        val sortedSongs = ArtworkLoader.sortSongs(sortType, songs)
        // Only a non-empty sorted list has a song to take artwork from.
        if (sortedSongs.isNotEmpty()) {
            val firstSong = sortedSongs[0] as com.oblator.mp3musicplayer.bean.Song
            // ic_default_songs is passed as the fallback drawable, and the dialog's binding must
            // be a PlaylistFragmentBinding for the cast to succeed.
            ArtworkLoader.loadSongThumbnail(fragment.requireActivity() as AppCompatActivity, firstSong, R.drawable.ic_default_songs, (fragment.binding as PlaylistFragmentBinding).ivPlaylist, null, null)
        } else {
            (fragment.binding as PlaylistFragmentBinding).ivPlaylist.setImageResource(R.drawable.ic_default_songs)
        }
    } catch (_: Exception) {
    }
}
}
