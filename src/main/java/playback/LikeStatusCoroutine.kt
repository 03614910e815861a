package playback

import com.google.common.collect.ImmutableList
import com.oblator.mp3musicplayer.player.MusicPlayerService
import helpers.CurrentSongHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads whether the current song is in the favourite playlist, stores it in
 * [MusicPlayerService.isNotificationShown] (the widgets' like icon), shows the matching
 * like/unlike button next to close in the media notification and redraws the widgets.
 */
class LikeStatusCoroutine(val service: MusicPlayerService) {
    suspend fun run() {
        val song = CurrentSongHolder.currentSong()
        // The favourite playlist is looked up again while it is missing (the service may start
        // before the built-in playlists are seeded).
        val playlist = service.currentPlaylist
            ?: withContext(Dispatchers.IO) { FavouriteStore.loadFavourite(service) }
                .also { service.currentPlaylist = it }
        val liked = if (song != null && playlist != null) {
            withContext(Dispatchers.IO) { FavouriteStore.isLiked(service, playlist, song.songDbId) }
        } else {
            false
        }
        MusicPlayerService.isNotificationShown = liked
        service.notificationManager?.setCustomLayout(
            ImmutableList.of(if (liked) service.unlikeButton else service.likeButton, service.closeButton))
        MusicPlayerService.refreshAppWidgets(service)
    }
}
