package playlists

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import app.playlist.loadSongs
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import kotlinx.coroutines.launch

/**
 * Source picker of the "add songs to playlist" screen: the chosen entry ("all songs" or a playlist
 * name) is loaded into the list, leaving out [songs], the songs the playlist already has.
 */
class SongItemClickListener(
    private val activity: SelectSongsActivity,
    private val songs: List<Song>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position).toString()
        activity.lifecycleScope.launch { loadSongs(name, activity, songs) }
    }
}
