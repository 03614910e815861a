/*
 * Plays an imported song list. The first song's id is checked against the store on the IO
 * dispatcher. If that song is already stored, only the stored copy is played; otherwise the whole
 * list is inserted and then played. Playing opens the player screen, refills the shared
 * current-song queue and starts it at position 0, then posts a playlist-changed event. Any
 * exception ends in a short failure toast.
 */
package app.click

import android.widget.Toast
import events.PlaylistChangedEvent
import app.media.data.CountSongCoroutine
import app.media.data.InsertSongsCoroutine
import app.media.data.SongByIdCoroutine
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.MainActivity
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LoadPlaylistTask(
    private val songs: List<Song>
    , private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    /** Run as a launch block (UiCallback kind 3, the imported songs): stores and plays them. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {

        try {

            // Only the first song decides the branch, and an empty list throws here and goes to
            // the catch.
            val songId = songs[0].songId

            // The result of h is cast to Int, and a result of any other type throws
            // ClassCastException, which the catch below also handles.
            val count = withContext(Dispatchers.IO) {
                CountSongCoroutine(
                    songId, null
                ).h(Unit) as Int
            }

            // A stored song is played on its own; otherwise the list is stored first and played whole
            if (count > 0) {

                val song = withContext(Dispatchers.IO) {
                    SongByIdCoroutine(songId, null).h(Unit) as Song
                }

                playSongs(listOf(song))

            } else {
                withContext(Dispatchers.IO) {
                    InsertSongsCoroutine(songs, null).h(Unit)
                }

                playSongs(songs)
            }

        } catch (e: Exception) {
            Toast.makeText(activity, R.string.play_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun playSongs(songs: List<Song>) {
        PlayerActivity.companion.open(activity)

        // The holder is reset and its queue is cleared before the new songs go in, so nothing from
        // an earlier queue remains.
        CurrentSongHolder.reset()
        val playingList = CurrentSongHolder.playingList
        playingList.clear()
        playingList.addAll(songs)
        CurrentSongHolder.setCurrentPosition(0)

        EventBus.getDefault().post(
            PlaylistChangedEvent(true)
        )
    }
}
