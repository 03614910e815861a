package playback

import com.oblator.mp3musicplayer.player.MusicPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the "My favourite" playlist into [MusicPlayerService.currentPlaylist] (the like buttons
 * need it), then refreshes the like state.
 */
class PlayerInfoCoroutine(val service: MusicPlayerService) {
    suspend fun run() {
        service.currentPlaylist = withContext(Dispatchers.IO) {
            FavouriteStore.loadFavourite(service)
        }
        service.refreshLikeStatus()
    }
}
