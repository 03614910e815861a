package app.media

import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.media.data.InsertSongsCoroutine

internal class SongSaver(private val songs: HashSet<Song>) : suspend (CoroutineScope) -> Any? {
    /**
     * Copies songs into a list, then runs InsertSongsCoroutine under context Dispatchers.IO and returns
     * its result.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val list = songs.toList()
        return withContext(Dispatchers.IO, InsertSongsCoroutine(list, null) as suspend CoroutineScope.() -> Any?)
    }
}
