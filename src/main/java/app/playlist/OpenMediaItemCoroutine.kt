/*
 * Sends a media item to the matching loader on the playlist screen by its runtime type (folder,
 * album, artist or genre); any other type returns Unit and loads nothing.
 */
package app.playlist

import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

suspend fun MediaItem.openMediaItem(activity: PlaylistActivity) =
    when (this) {
        is Folder -> activity.loadFolder(this)
        is Album -> activity.loadAlbum(this)
        is Artist -> activity.loadArtist(this)
        is Genres -> activity.loadGenres(this)
        else -> Unit
    }
