package app.dialog

import android.util.Log
import app.media.data.UpdateAlbumCover
import com.oblator.mp3musicplayer.bean.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumCoverLoader(private val album: Album) {

    suspend fun load() {
        Log.d("CoverPath3", album.toString())
        val albumName: String? = album.albumName
        val artistName: String? = album.artistName

        // The album's songs take the picked cover, their album and artist names kept, as the
        // edit screen's save does; load suspends until this block returns.
        withContext(Dispatchers.IO) {
            UpdateAlbumCover(album, albumName, artistName, null).invokeSuspend(Unit)
        }
    }

}
