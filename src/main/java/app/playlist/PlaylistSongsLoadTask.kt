/*
 * Fills SelectSongsActivity's data. It first appends the current playlist's songs to songs, then,
 * depending on mode, observes a song source, submits the current queue once, or observes the
 * playlist's songs. Finally, for every mode, it observes the playlist list flow into songList.
 * Each observer is registered with the activity as its owner.
 */
package app.playlist

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.media.data.PlaylistListFlow
import app.playlist2.PlaylistActionHandler
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import helpers.CoroutineHelpers
import helpers.CurrentSongHolder
import kotlinx.coroutines.CoroutineScope

suspend fun PlaylistSongsLoadTask(
    activity: SelectSongsActivity,
    mode: Int,
    songs: MutableList<Song>,
    songList: ArrayList<Song>
) {
    val playlist = activity.playlist
    if (playlist != null) {
        // This appends rather than replaces, so running the task twice on the same list duplicates
        // the songs.
        songs.addAll(MediaDaos.removePlaylistById(playlist.playlistId).songs)
    }
    when (mode) {
        1, 11 -> {
            MediaDaos.loadAll().observe(activity, CallbackAdapter(11, SongSelectionUpdater(activity, songs, 0)))
        }
        2 -> {
            // No observer is registered here, so the queue is submitted once as it stands.
            activity.adapter.submitList(CurrentSongHolder.queue)
        }
        else -> {
            val selectedPlaylist = activity.playlist
            if (selectedPlaylist != null) {
                // Nothing is observed when the activity has no playlist.
                CoroutineHelpers.withDispatcher(kotlin.coroutines.EmptyCoroutineContext, MediaDaos.observeSongsInPlaylist(selectedPlaylist))
                    .observe(activity, CallbackAdapter(11, PlaylistActionHandler(selectedPlaylist, 11, activity)))
            }
        }
    }

    CoroutineHelpers.withDispatcher(kotlinx.coroutines.Dispatchers.IO, PlaylistListFlow(2, null))
        .observe(activity, CallbackAdapter(11, PlaylistActionHandler(songList, 12, activity)))
}

/** Launch block form of the function above, for SelectSongsActivity (Java); the last argument is unused. */
class PlaylistSongsLoadTask(
    private val activity: SelectSongsActivity,
    private val mode: Int,
    private val songs: MutableList<Song>,
    private val songList: ArrayList<Song>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlaylistSongsLoadTask(activity, mode, songs, songList)
}
