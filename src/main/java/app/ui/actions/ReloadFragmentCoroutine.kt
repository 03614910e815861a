package app.ui.actions

import com.oblator.mp3musicplayer.bean.Song
import app.media.data.MediaDaos

suspend fun reloadFragmentCoroutine(songs : List<Song>, fragment: DeleteSongFragment<*>) {
    // Stored rows go first; performDelete runs only after deleteItems returns.
    MediaDaos.deleteItems(songs)
    fragment.performDelete()
}

/** reloadFragmentCoroutine as a launch block for Java callers (videos deleted before Android 11). */
class ReloadFragmentCoroutine(
    private val songs: List<Song>,
    private val fragment: DeleteSongFragment<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = reloadFragmentCoroutine(songs, fragment)
}
