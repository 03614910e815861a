/*
 * Runs the same cleanup for songs deleted from a MediaDeleteActivity: remove them from the queue,
 * refresh it, report an empty queue by event and toast, delete their stored rows, then call
 * setEditMode(true).
 */
package app.ui.actions

import android.widget.Toast
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song
import events.QueueEmptyEvent
import helpers.CurrentSongHolder
import app.playlist.PlaybackController
import helpers.DispatcherProvider
import app.media.data.MediaDaos

suspend fun playListCoroutine(songs: List<Song>, activity: MediaDeleteActivity) {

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
