/*
 * Finishes a confirmed deletion for a MediaDeleteActivity. playSongsCoroutine treats the
 * activity's selectedItems as songs and removes them from the queue, then refreshes it and reports
 * an empty queue by event and toast. It then deletes their rows and calls setEditMode(true).
 * ReloadActivityCoroutine is a launch block that only deletes rows and refreshes edit mode.
 */
package app.ui.actions

import android.widget.Toast
import com.oblator.mp3musicplayer.R
import events.QueueEmptyEvent
import helpers.CurrentSongHolder
import app.playlist.PlaybackController
import helpers.DispatcherProvider
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song

suspend fun playSongsCoroutine(activity: MediaDeleteActivity) {
    // selectedItems must hold only Song objects; this list cast checks no element.
    @Suppress("UNCHECKED_CAST")
    val songs = activity.selectedItems as List<Song>
    CurrentSongHolder.removeSongs(songs)
  PlaybackController.refreshQueue(
            false,
            DispatcherProvider.getInstance()
        )
        if (CurrentSongHolder.queue.size==0){
            DispatcherProvider.getInstance().post(QueueEmptyEvent())
            Toast.makeText(activity, R.string.no_songs_in_queue, Toast.LENGTH_SHORT).show()
        }
        MediaDaos.deleteSongs(songs)
    activity.setEditMode(true)
}

/**
 * After the system deleted a MediaDeleteActivity's selection: songs (not videos) go through
 * playSongsCoroutine; videos only leave the stored rows (deleteItems) and refresh edit mode.
 */
class ReloadActivityCoroutine(
    private val items: List<*>,
    private val activity: MediaDeleteActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        MediaDaos.deleteItems(items)
        activity.setEditMode(true)
    }
}
