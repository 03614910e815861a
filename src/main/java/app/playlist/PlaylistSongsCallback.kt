/*
 * Receives a loaded song list and pushes it into PlaylistActivity: it replaces activity.items,
 * submits the list to the adapter, passes it to shareTask when one exists, loads artwork into the
 * background and cover views, and swaps between the list and the empty view. With kind 0 the songs
 * are sorted by a saved preference and the edit button is wired to the album. Any other kind keeps
 * the given order and reloads artwork only when the first song's state differs from
 * activity.coverHash, which it then updates.
 */
package app.playlist

import android.view.View
import app.media3.AppPrefs
import app.media3.ArtworkLoader
import app.ui.list.ItemClickListener
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import helpers.CoroutineHelpers

class PlaylistSongsCallback(
    private val activity: PlaylistActivity,
    private val album: Album,
    private val kind: Int,
) : (List<Song>) -> Unit {
    override fun invoke(songs: List<Song>) {
        when (kind) {
            0 -> {
                if (songs.isNotEmpty()) {
                    // The sort key comes from preferences and defaults to 11 when unset; the cast
                    // assumes sortSongs hands back a list of songs.
                    val sortSongs = ArtworkLoader.sortSongs(AppPrefs.prefs.getInt("BASE_KEY15", 11), songs) as List<Song>
                    // Clearing before addAll makes items mirror the new list exactly instead of
                    // piling up songs from earlier calls.
                    activity.items.clear()
                    activity.items.addAll(sortSongs)
                    activity.adapter.submitList(sortSongs)
                    activity.shareTask?.updateSongs(sortSongs)
                    // This album is built from the unsorted songs, so its icon is the thumbnail of
                    // the first song as delivered, not as sorted.
                    val albumArt = Album(
                        albumId = album.albumId,
                        name = album.name,
                        albumIcon = songs.firstOrNull()?.thumbnail ?: "",
                        songs = songs
                    )
                    ArtworkLoader.loadAlbumArt(
                        activity,
                        albumArt,
                        activity.binding.ivBackground,
                        R.drawable.bg_default_playlist,
                        activity.gradientDrawable,
                        activity.binding.ivCover
                    )
                    CoroutineHelpers.show(activity.binding.editActionButton)
                    activity.binding.editActionButton.setOnClickListener(
                        ItemClickListener(
                            activity,
                            10,
                            albumArt
                        )
                    )
                    CoroutineHelpers.show(activity.binding.rvPlaylist)
                    activity.binding.clEmpty.visibility = View.GONE
                } else {
                    // An empty result only swaps the views; items, adapter contents and artwork
                    // keep whatever an earlier call set.
                    activity.binding.rvPlaylist.visibility = View.GONE
                    CoroutineHelpers.show(activity.binding.clEmpty)
                }
            }

            else -> {
                if (songs.isNotEmpty()) {
                    // The copy gives the adapter and shareTask a list separate from the one the
                    // caller passed in.
                    val list = ArrayList(songs)
                    activity.items.clear()
                    activity.items.addAll(list)
                    activity.adapter.submitList(list)
                    activity.shareTask?.updateSongs(list)
                    CoroutineHelpers.show(activity.binding.rvPlaylist)
                    activity.binding.clEmpty.visibility = View.GONE
                    val playlistForArtwork = Album(
                        albumId = album.albumId,
                        name = album.name,
                        albumIcon = songs.firstOrNull()?.thumbnail ?: "",
                        songs = songs
                    )
                    // Reload the artwork only when the first song's artwork state changed
                    if (playlistForArtwork.firstSong.hasHCodeForAdapter() != activity.coverHash) {
                        ArtworkLoader.loadAlbumArt(
                            activity,
                            playlistForArtwork,
                            activity.binding.ivBackground,
                            R.drawable.bg_default_playlist,
                            activity.gradientDrawable,
                            activity.binding.ivCover
                        )
                        // Storing this value lets a later call with the same result skip the
                        // reload; for example, two deliveries with the same first song load the
                        // artwork once.
                        activity.coverHash = playlistForArtwork.firstSong.hasHCodeForAdapter()
                    }
                } else {
                    activity.binding.rvPlaylist.visibility = View.GONE
                    CoroutineHelpers.show(activity.binding.clEmpty)
                }
            }
        }
    }
}
