package app.media

import com.oblator.mp3musicplayer.bean.Song
import coroutines.job.h0_2
import kf.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.media.data.InsertSongsCoroutine

internal class SongSaver(private val songs: HashSet<Song>) : suspend CoroutineScope.() -> Any? {
    /**
     * Passes songs through n_2.s0, then runs InsertSongsCoroutine under context h0_2.b and returns
     * its result.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val list = n_2.s0(songs)
        return withContext(h0_2.b, InsertSongsCoroutine(list))
    }
}
