/*
 * Removes one song from the activity's playlist by its database id. Then, for type-4 playlists
 * only, it posts a CurrentSongRemovedEvent on the default EventBus when the song's songId matches
 * the currently held song. A null playlist does neither.
 */
package app.playlist

import helpers.CurrentSongHolder
import events.CurrentSongRemovedEvent
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun PlaylistActivity.removeFromPlaylist(song: Song) {
	playlist?.let {
		MediaDaos.removeSongsFromPlaylist(
			listOf(song.songDbId),
			it.playlistId
		)
	}

	if (playlist?.type == 4) {
		val currentSong = CurrentSongHolder.get()
		if (currentSong != null &&
			song.songId == currentSong.songId) {
			org.greenrobot.eventbus.EventBus.getDefault().post(CurrentSongRemovedEvent())
		}
	}
}
