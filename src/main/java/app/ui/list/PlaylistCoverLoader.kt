/*
 * Sets a playlist row's icon to the artwork of the first song in the playlist's own sort order. If
 * the playlist has no songs, it falls back to the default song drawable.
 */
package app.ui.list

import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import app.media.data.MediaDaos
import app.media3.ArtworkLoader
import app.media3.MediaUtils

suspend fun loadPlaylistCover(
    playlist: Playlist,
    playlistWithSong: PlaylistWithSong,
    holder: PlainItemViewHolder
) {
    // Returns when the value looked up for the playlist id is zero or below, so the icon keeps
    // what it already showed.
    if (MediaDaos.loadVideoById(playlist.playlistId) <= 0) {
        return
    }
    val songs = playlistWithSong.songs
    val firstSortSong = ArtworkLoader.sortSongs(playlist.sortType, songs) as List<Song>
    val firstSong = firstSortSong.firstOrNull()
    if (firstSong != null) {
        ArtworkLoader.loadSongThumbnail(
            MediaUtils.findActivity(holder.itemView),
            firstSong,
            R.drawable.ic_default_songs,
            holder.binding.ivIcon, null, null
        )
    } else {
        holder.binding.ivIcon.setImageResource(R.drawable.ic_default_songs)
    }
}
