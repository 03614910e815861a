/*
 * Reacts to LiveData emissions for the playlist screen, with kind deciding what each emission
 * means. Kinds 1 to 3 treat the value as one chosen playlist and open an activity. Any other kind
 * treats it as a list of playlists. A non-zero list kind switches between the empty and content
 * views. On its first non-empty emission, it starts observing all playlists with a fresh kind 0
 * observer, which rebuilds the sectioned item list and submits a copy to the adapter. The
 * fragment's binding must be non-null whenever a list emission arrives.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.data.MediaDaos
import helpers.show
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import kotlinx.coroutines.launch

class PlaylistObserver(
    private val fragment: RecyclerListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    // Set once the full list is observed, so later emissions do not add more observers.
    private var listObserved = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> onPlaylistsLoaded(obj as List<Playlist>)
            1 -> onPlaylistChosen(obj as Playlist)
            2 -> onPlaylistChosen(obj as Playlist)
            3 -> onPlaylistChosen(obj as Playlist)
            else -> onPlaylistsLoaded(obj as List<Playlist>)
        }
    }

    private fun onPlaylistsLoaded(playlists: List<Playlist>) {
        when (kind) {
            0 -> {
                // An empty list leaves the count text, items and adapter untouched.
                if (playlists.isNotEmpty()) {
                    val binding = fragment.binding!!
                    binding.tvPlaylistCount.text = "${playlists.size} ${fragment.getString(R.string.playlists)}"
                    val items = fragment.items
                    if (items.isNotEmpty()) {
                        items.clear()
                    }
                    // Smart playlists: one entry each for types 1 to 3
                    items.add(Playlist(fragment.getString(R.string.smart_playlists), -2))
                    // Only the first playlist of each of types 1 to 4 is kept, while every type 5
                    // playlist is added. For example, types [5, 1, 5, 1] give a header, the first
                    // type 1, a header, the create entry, then both type 5 entries.
                    if (playlists.count { it.type == 1 } > 0) {
                        items.add(playlists.first { it.type == 1 })
                    }
                    if (playlists.count { it.type == 2 } > 0) {
                        items.add(playlists.first { it.type == 2 })
                    }
                    if (playlists.count { it.type == 3 } > 0) {
                        items.add(playlists.first { it.type == 3 })
                    }
                    // User playlists: header, "create" entry, then type 4 and all of type 5
                    items.add(Playlist(fragment.getString(R.string.my_playlists), -2))
                    items.add(Playlist(fragment.getString(R.string.create_new_playlist), -1))
                    if (playlists.count { it.type == 4 } > 0) {
                        items.add(playlists.first { it.type == 4 })
                    }
                    if (playlists.count { it.type == 5 } > 0) {
                        items.addAll(playlists.filter { it.type == 5 })
                    }
                    // A new ArrayList is submitted so the adapter does not hold the same list
                    // object that the next emission clears and refills.
                    fragment.adapter.submitList(ArrayList(items))
                }
            }
            else -> {
                if (playlists.isNotEmpty()) {
                    val clEmpty = fragment.binding!!.clEmpty
                    clEmpty.visibility = View.GONE
                    val clContent = fragment.binding!!.clContent
                    clContent.show()
                    // Loads the full list once and observes it with kind 0, which fills the adapter.
                    if (!listObserved) {
                        listObserved = true
                        // The load runs in the fragment's lifecycleScope, so it is cancelled if
                        // the fragment is destroyed before getAllPlaylists returns.
                        fragment.lifecycleScope.launch {
                            val playlistsData = MediaDaos.getAllPlaylists()
                            val observer = PlaylistObserver(fragment, 0)
                            // The new observer is tied to the fragment's lifecycle, so it keeps
                            // receiving updates for as long as the fragment is started.
                            playlistsData.observe(fragment, Observer(observer))
                        }
                    }
                } else {
                    val clEmpty = fragment.binding!!.clEmpty
                    clEmpty.show()
                    val clContent = fragment.binding!!.clContent
                    clContent.visibility = View.GONE
                    // The listener is set again on every empty emission, replacing the previous
                    // one; ButtonClickListener with code 2 handles the scan click.
                    fragment.binding!!.tvScan.setOnClickListener(ButtonClickListener(fragment, 2))
                }
            }
        }
    }

    private fun onPlaylistChosen(playlist: Playlist) {
        when (kind) {
            1 -> {
                val context = fragment.requireContext()
                // Kinds 1 and 2 both open song selection with mode 1, while kind 3 and any other
                // kind open the playlist screen.
                SelectSongsActivity.start(context, playlist, 1)
            }
            2 -> {
                val context = fragment.requireContext()
                SelectSongsActivity.start(context, playlist, 1)
            }
            else -> {
                val context = fragment.requireContext()
                PlaylistActivity.start(context, playlist)
            }
        }
    }
}
