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
        val playlist = service.currentPlaylist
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
