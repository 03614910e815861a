/*
 * Pushes a playlist's songs into the playlist screen. A non-empty list replaces the screen's
 * items, adapter contents and share task songs, and may refresh the cover. An empty list clears
 * all three and shows the empty view.
 */
package app.playlist

import android.view.View
import app.media.data.MediaDaos
import app.media3.ArtworkLoader
import helpers.visible
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun PlaylistSongsLoader(playlist: Playlist, songs: List<Song>, activity: PlaylistActivity) {
    // A result of zero or less from loadVideoById for this playlist id leaves the screen
    // untouched.
    if (MediaDaos.loadVideoById(playlist.playlistId) > 0) {
        if (songs.isNotEmpty()) {
            val items = activity.items
            if (items.isNotEmpty()) {
                items.clear()
            }
            items.addAll(songs)
            // A copy is submitted, so later edits to items do not change the list the adapter
            // holds.
            activity.adapter.submitList(items.toList())
            // The share task must already be set here, since the non-null assertion throws
            // otherwise.
            val shareTask = activity.shareTask!!
            shareTask.updateSongs(items)
            // Artwork reloads only when the first song's hash differs from the stored coverHash,
            // which is then updated to match.
            if (items[0].hasHCodeForAdapter() != activity.coverHash) {
                ArtworkLoader.loadSongThumbnail(
                    activity,
                    items[0],
                    R.drawable.bg_default_playlist,
                    activity.binding.ivBackground,
                    activity.gradientDrawable,
                    activity.binding.ivCover
                )
                activity.coverHash = items[0].hasHCodeForAdapter()
            }
            activity.binding.rvPlaylist.visible()
            activity.binding.clEmpty.visibility = View.GONE
        } else {
            activity.items.clear()
            activity.adapter.submitList(emptyList<Song>())
            activity.shareTask?.updateSongs(emptyList<Song>())
            activity.binding.rvPlaylist.visibility = View.GONE
            activity.binding.clEmpty.visible()
        }
    }
}
