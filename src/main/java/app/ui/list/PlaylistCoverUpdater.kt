/*
 * Sets a playlist row's image to the thumbnail of its first song in the playlist's own sort order.
 * update first asks MediaDaos for the playlist's video count and returns without touching the
 * image when the count is zero or less. Otherwise it sorts the joined songs with ArtworkLoader and
 * loads the first one, falling back to the default song drawable for an empty list.
 */
package app.ui.list

import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import app.media.data.MediaDaos
import app.media3.ArtworkLoader
import helpers.ViewUtils

class PlaylistCoverUpdater(

    val playlist: Playlist,
    val playlistWithSongs: PlaylistWithSong,
    val holder: PlaylistViewHolder
) {

    suspend fun update() {
        val selectedVideoCount = MediaDaos.getVideoCountByPlaylistId(playlist.playlistId)
        if(selectedVideoCount <= 0)
            return

        val songs = playlistWithSongs.songs

        val sortedSongList = ArtworkLoader.sortSongs(playlist.sortType, songs) as List<Song>

        if (sortedSongList.isNotEmpty()) {
            ArtworkLoader.loadSongThumbnail(
                ViewUtils.findActivity(holder.itemView),
                sortedSongList[0],
                R.drawable.ic_default_songs,
                holder.binding.imageView, null, null
            )
        } else {
            holder.binding.imageView.setImageResource(R.drawable.ic_default_songs)
        }

    }
}
