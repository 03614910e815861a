package app.dialog

import android.util.Log
import com.oblator.mp3musicplayer.bean.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumCoverLoader(private val album: Album) {

    suspend fun load() {
        Log.d("CoverPath3", album.toString())
        val albumName: String? = album.albumName
        val artistName: String? = album.artistName

        // The IO work runs here, and load suspends until this block returns.
        withContext(Dispatchers.IO) {

        }
    }

}
