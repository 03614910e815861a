/*
 * Picks the song source for the song selection screen and attaches an observer to it. A name equal
 * to the all-songs string resource observes every song with select type 1. Any other name looks up
 * that playlist by name on Dispatchers.IO and observes its songs with select type 2.
 */
package app.playlist

import androidx.lifecycle.LiveData
import app.click.CallbackAdapter
import app.media.data.MediaDaos
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSongs(playlistName: String, activity: SelectSongsActivity, currentSongIds: List<Song>) {
	val isAllSongs: Boolean = if (playlistName == activity.getString(R.string.all_songs)) {
		true
	} else {
		false
	}

	val songsLiveData: LiveData<Any?>
	val songSelectType: Int
	if (!isAllSongs) {
		songsLiveData = MediaDaos.loadPlaylistById(
			withContext(Dispatchers.IO) { MediaDaos.findPlaylistByName(playlistName) }.playlistId
		) as LiveData<Any?>
		songSelectType = 2
	} else {
		songsLiveData = MediaDaos.loadAll() as LiveData<Any?>
		songSelectType = 1
	}

	// The observer is bound to the activity's lifecycle, so it stops getting updates once the
	// activity is destroyed.
	songsLiveData.observe(
		activity, CallbackAdapter(11,
			SongSelectionUpdater(activity, currentSongIds, songSelectType)
		)
	)
}
