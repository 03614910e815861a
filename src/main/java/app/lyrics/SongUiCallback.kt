/*
 * Handles a result delivered as Any? from dialogs, with the cast and the effect chosen by the
 * integer type given at construction. Types 0 and 1 start the shared countdown, type 2 reloads
 * only the cover, type 3 stores a playlist's songs and sets the like icon, and other values show
 * the cover, title and artist. A param of the wrong type for its branch throws ClassCastException.
 */
package app.lyrics

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.timer.CountdownState
import app.media3.ArtworkLoader
import helpers.CurrentSongHolder
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song

class SongUiCallback(
    val fragment: PlayerFragment,
    val type: Int
) : (Any?) -> Unit {
     override fun invoke(param: Any?) {
        when (type) {
            0 -> seekAndRefresh(param as Long)
            1 -> seekAndRefresh(param as Long)
            2 -> showSong(param as Song)
            3 -> {
                // The cast checks only that param is a List; element types are not checked, so a
                // wrong element fails later, when it is read as a Song.
                val list = param as List<Song>
                // The list is replaced rather than appended to, so addSongToPlaylist's later
                // membership check sees exactly this list.
                fragment.playlistSongs.clear()
                fragment.playlistSongs.addAll(list)
                // The current song is liked when it appears in the list
                val count = fragment.playlistSongs.count { song ->
                    val current = CurrentSongHolder.get()
                    current != null && song.songId == current.songId
                }
                fragment.binding!!.imgFav.setImageResource(if (count > 0) R.drawable.ic_like else R.drawable.ic_unlike)
            }
            else -> showSong(param as Song)
        }
    }

    private fun seekAndRefresh(param: Long) {
        CountdownState.startTimer(param)
        fragment.updateCountdownView()
    }

    private fun showSong(song: Song) {
        ArtworkLoader.loadSongThumbnail(
            fragment.requireActivity() as AppCompatActivity,
            song,
            R.drawable.ic_default_songs,
            fragment.binding!!.imgCover as ImageView,
            null,
            null
        )
        if (type != 2) {
            fragment.binding!!.tvSongName.text = song.displayName
            fragment.binding!!.tvSongArtist.text = song.artistName
        }
    }
}
