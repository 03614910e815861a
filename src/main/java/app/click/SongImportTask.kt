/*
 * Imports the songs behind a uri. A cursor reader and a view model are built fresh on each call,
 * and the uri load job is created on the IO dispatcher. Its result is then observed on the main
 * side.
 */
package app.click

import android.net.Uri
import app.media.LoadUriJob
import app.media.PlaylistViewModel
import app.media.SongCursorReader
import app.player.flow.UiCallback
import com.oblator.mp3musicplayer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongImportTask(
    private val activity: MainActivity
    , private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /** Run as a launch block: imports the songs of the uri. */
    override suspend fun invoke(scope: CoroutineScope) = importSongs()

    suspend fun importSongs() {
        val reader = SongCursorReader(activity)
        val repository = PlaylistViewModel(reader)
        withContext(Dispatchers.IO) {
            repository.LoadUriJob(uri)
        }.observe(
            activity,  CallbackAdapter<Any>(
                UiCallback(3, activity)
            )
        )
    }
}
