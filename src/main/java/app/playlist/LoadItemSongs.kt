/*
 * Starts observing the songs that belong to a folder, album, artist or genre, or all songs for any
 * other media item. The observer refills the activity's list through SongListUpdater. Each branch
 * sets a mode from 0 to 4, which SongListUpdater uses to pick its id key and sort order.
 */
package app.playlist

import androidx.lifecycle.LiveData
import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import app.media.data.MediaDaos
import kotlinx.coroutines.CoroutineScope

suspend fun loadItemSongs(item: MediaItem, activity: SelectSongsActivity) {
    // The mode is set in every branch, so it is always assigned before the observe call.
    val mode: Int
    val liveData: LiveData<*>

    when (item) {
        is Folder -> {
            mode = 0
            liveData = MediaDaos.songsByFolder(item.folderId)
        }
        is Album -> {
            mode = 1
            liveData = MediaDaos.songsByAlbum(item.albumName)
        }
        is Artist -> {
            mode = 2
            liveData = MediaDaos.songsByArtist(item.name)
        }
        is Genres -> {
            mode = 3
            liveData = MediaDaos.songsByGenres(item.genresName)
        }
        else -> {
            mode = 4
            // The check reads activity.mediaItem, not item, and needs it to be non-null. When it
            // has no songs, the function returns and nothing is observed.
            if (activity.mediaItem!!.songs.isEmpty()) return
            liveData = MediaDaos.loadAll()
        }
    }
    // The observation is bound to the activity's lifecycle, so updates arrive each time the data
    // changes while the activity is active.
    liveData.observe(
        activity,
        CallbackAdapter(11, SongListUpdater(activity, mode))
    )
}

/** Launch block form of [loadItemSongs], for SelectSongsActivity (Java); the last argument is unused. */
class LoadItemSongs(
    private val item: MediaItem,
    private val activity: SelectSongsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadItemSongs(item, activity)
}
