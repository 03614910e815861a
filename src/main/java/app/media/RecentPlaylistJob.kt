package app.media

import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.data.InsertPlaylistCoroutine

class RecentPlaylistJob {
    suspend fun run(): Any? {
        val name = AppContext.getContext()!!.getString(R.string.recently_added)
        // The playlist is named from the recently_added string, with 1 as its second argument, and
        // inserted under context Dispatchers.IO.
        val playlist = Playlist(name, 1)
        return withContext(Dispatchers.IO, InsertPlaylistCoroutine(playlist, null) as suspend CoroutineScope.() -> Any?)
    }
}
