package app.lyrics

import events.SongLikeChangedEvent
import app.media.data.MediaDaos
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.SongPlaylist
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Toggles the current song's membership based on fragment.playlistSongs, not on a database lookup.
 */
internal suspend fun addSongToPlaylist(
    playlist: Playlist?,
    fragment: PlayerFragment
) {
    // A null playlist changes nothing and posts no event.
    playlist ?: return
    // Toggles the current song: removed when already in the list, added otherwise
    val count = fragment.playlistSongs.count { song1 ->
        val current = CurrentSongHolder.get()
        current != null && song1.songId == current.songId
    }
    if (count > 0) {
        val song = CurrentSongHolder.get()
        if (song != null) {
            MediaDaos.deleteSongsFromPlaylist(listOf(song.songDbId), playlist.playlistId)
        }
        // The icon and event update even when no song is current and nothing was deleted. The same
        // holds for the add path below.
        fragment.binding!!.imgFav.setImageResource(R.drawable.ic_unlike)
        EventBus.getDefault().post(SongLikeChangedEvent())
        return
    }
    val song = CurrentSongHolder.get()
    if (song != null) {
        MediaDaos.addSongsToPlaylist(listOf(SongPlaylist(playlist.playlistId, song.songDbId)))
    }
    fragment.binding!!.imgFav.setImageResource(R.drawable.ic_like)
    EventBus.getDefault().post(SongLikeChangedEvent())
}

/**
 * The toggle as the coroutine block ItemClickListener launches. The continuation argument is not
 * used.
 */
class AddSongToPlaylistCoroutine(
    private val playlist: Playlist?,
    private val fragment: PlayerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addSongToPlaylist(playlist, fragment)
}
