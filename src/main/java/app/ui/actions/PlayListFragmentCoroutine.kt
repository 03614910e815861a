/*
 * Same cleanup as playFragmentCoroutine, but for an explicit song list rather than fragment.songs.
 * The songs leave the queue and the queue is refreshed. An empty queue triggers a QueueEmptyEvent
 * and a toast. Stored rows are then deleted and the fragment gets onDeleteResult(true).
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

suspend fun playListFragmentCoroutine(songs: List<Song>, fragment: DeleteSongFragment<*>) {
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
