/*
 * Re-sorts a PlaylistInfoAdapter's songs by sortType, hands the sorted list to changeListener
 * before storing it, then saves the new sort type on any set playlist.
 */
package app.ui.list

import com.oblator.mp3musicplayer.bean.Song
import app.media.data.MediaDaos
import app.media3.ArtworkLoader

class PlaylistSortTask(

    val model: PlaylistInfoAdapter,
    val sortType: Int
) {

    suspend fun sort() {

        val sortedSongList = ArtworkLoader.sortSongs(sortType, model.songs) as List<Song>

        model.changeListener?.invoke(sortedSongList)

        model.songs = sortedSongList

        model.playlist?.apply {
            this.sortType = this@PlaylistSortTask.sortType
            MediaDaos.updatePlaylist(this)
        }
    }
}
