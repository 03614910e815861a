package app.ui.actions

import android.widget.Toast
import com.oblator.mp3musicplayer.R
import ge.QueueEmptyEvent
import ie.CurrentSongHolder
import app.playlist.PlaybackController
import pg.DispatcherProvider
import app.media.data.MediaDaos

suspend fun playSongsCoroutine(activity: MediaDeleteActivity) {
    val songs = activity.selectedItems
    CurrentSongHolder.removeSongs(songs)
  PlaybackController.refreshQueue(
            false,
            DispatcherProvider.getInstance()
        )
        // Checked only after removal and refresh, so the event fires when the removed songs were
        // the last ones queued.
        if (CurrentSongHolder.queue.size==0){
            DispatcherProvider.getInstance().post(QueueEmptyEvent())
            Toast.makeText(activity, R.string.no_songs_in_queue, Toast.LENGTH_SHORT).show()
        }
        // Stored rows are deleted only after the queue is updated.
        MediaDaos.deleteSongs(songs)
    activity.setEditMode(true)
}
