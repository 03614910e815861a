package playback

import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.player.MusicPlayerService
import events.LikeChangedEvent
import helpers.CurrentSongHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The widgets' like button: toggles the current song in [playlist] (the favourite playlist) and
 * posts LikeChangedEvent, on which the service refreshes the like state.
 */
class PlaylistLikeCoroutine(val playlist: Playlist, val service: MusicPlayerService) {
    suspend fun run() {
        val song = CurrentSongHolder.currentSong() ?: return
        withContext(Dispatchers.IO) {
            if (FavouriteStore.isLiked(service, playlist, song.songDbId)) {
                FavouriteStore.unlike(service, playlist, song.songDbId)
            } else {
                FavouriteStore.like(service, playlist, song.songDbId)
            }
        }
        EventBus.getDefault().post(LikeChangedEvent())
    }
}
