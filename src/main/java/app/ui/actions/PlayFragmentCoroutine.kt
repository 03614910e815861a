/*
 * Finishes a confirmed deletion for a DeleteSongFragment. The fragment's songs leave the playback
 * queue and the queue is refreshed. An empty queue is announced with a QueueEmptyEvent and a
 * toast. The stored rows are then deleted and the fragment gets onDeleteResult(true).
 * DeleteConfirmedTask wraps this as a coroutine launch block and ignores its scope.
 */
package app.ui.actions

import android.widget.Toast
import com.oblator.mp3musicplayer.R
import events.QueueEmptyEvent
import helpers.CurrentSongHolder
import app.playlist.PlaybackController
import helpers.DispatcherProvider
import app.media.data.MediaDaos

suspend fun playFragmentCoroutine(fragment: DeleteSongFragment<*>) {
    val songs = fragment.songs
    val fragmentContext = fragment.requireContext()
    CurrentSongHolder.removeSongs(songs)

         PlaybackController.refreshQueue(
            false,
            DispatcherProvider.getInstance()
        )
        if (CurrentSongHolder.queue.size==0){
            DispatcherProvider.getInstance().post(QueueEmptyEvent())
            Toast.makeText(fragmentContext, R.string.no_songs_in_queue, Toast.LENGTH_SHORT).show()

        }
        MediaDaos.deleteSongs(songs)

        fragment.onDeleteResult(true)
}

/** playFragmentCoroutine as a launch block (the system confirmed deleting the fragment's songs). */
class DeleteConfirmedTask(
    private val fragment: DeleteSongFragment<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = playFragmentCoroutine(fragment)
}
