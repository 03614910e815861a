/*
 * Shows one tab of search results: a list backed by MediaListAdapter, or an empty state with scan
 * buttons when there are no results. The owning SearchFragment sets the tab type through the
 * "tab_type" argument and later pushes results into showResults. setUpViews must run first, since
 * showResults and clearSongs rely on the binding and the adapter it creates. Row taps reach
 * songAction, which opens a dialog matched to the item kind and hands it PlaylistActionHandler
 * callbacks bound to this fragment. refreshSelection redraws only the rows of the current song and
 * the playing song.
 */
package app.ui.media

import app.dialog.NoOpAction
import app.playlist2.PlaylistActionHandler as IndexedCallback
import android.view.View
import app.ui.FragmentScrollListener
import app.ui.actions.DeleteSongFragment
import app.ui.binding.FragmentSearchBinding as SearchTabBinding
import app.util.CoreUtils
import helpers.CoroutineHelpers
import helpers.CurrentSongHolder
import app.dialog.HeaderFragment
import app.dialog.PlaylistDetailDialog
import app.dialog.SongMoreDialog
import app.dialog.VideoMoreDialog
import com.oblator.mp3musicplayer.MainActivity
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.search.SearchActivity

internal class SearchTabFragment :
    DeleteSongFragment<SearchTabBinding>(SearchBindingInflater) {

    companion object {
        const val DEFAULT_TAB_TYPE = 0
    }

    var adapter: MediaListAdapter? = null
    /**
     * Null when the fragment has no arguments; stays 0 until setUpViews reads it.
     */
    var tabType: Int? = 0
    /**
     * The last list passed to showResults or clearSongs; SearchFragment reads it to decide whether
     * the ad is shown.
     */
    var items: List<Any?> = emptyList()

    // The latest video delete request (IndexedCallback kind 13): database ids and the videos.
    val videoIds = ArrayList<Int>()
    val videos = ArrayList<Video>()

    override fun setUpViews() {
        // Bundle.getInt returns 0 when the key is absent, so a page created without "tab_type"
        // gets type 0.
        tabType = arguments?.getInt("tab_type")

        val activity = requireActivity()
        val items = ArrayList<Any?>()

        // The adapter starts with an empty list; content arrives later through updateItems.
        val adapter = MediaListAdapter(activity, items as ArrayList<Any>).also {
            this.adapter = it
        }

        // The keyboard is dismissed before any dialog opens. Type 1 opens a song dialog, 2 album,
        // 3 artist, 4 playlist, 6 video; any other type only dismisses the keyboard. A data object
        // that does not match its type throws ClassCastException.
        adapter.songAction = { type, data ->
            CoreUtils.dismissKeyboard(this)
            when (type) {
                1 -> {
                    SongMoreDialog(
                        data as Song,
                        false,
                        null,
                        SONG_MORE_OPTION_PRIMARY,
                        SONG_MORE_OPTION_SECONDARY,
                        null,
                        PlaylistActionHandler(this, 1),
                        null,
                        false,
                        false
                    ).show(
                        requireActivity().supportFragmentManager,
                        "show song more"
                    )
                }
                2 -> {
                    HeaderFragment(
                        data as Album,
                        VIEW_MORE_OPTION_ADD_TO_PLAYLIST,
                        VIEW_MORE_OPTION_DELETE_FOLDER,
                        PlaylistActionHandler(this, 4)
                    ).show(
                        requireActivity().supportFragmentManager,
                        "show album more"
                    )
                }
                3 -> {
                    HeaderFragment(
                        data as Artist,
                        VIEW_MORE_OPTION_ADD_BLOCK,
                        PlaylistActionHandler(this, 0)
                    ).show(
                        requireActivity().supportFragmentManager,
                        "show artist more"
                    )
                }
                4 -> {
                    PlaylistDetailDialog(data as Playlist).show(
                        requireActivity().supportFragmentManager,
                        "show playlist more"
                    )
                }
                6 -> {
                    // The IndexedCallback of kind 13 receives this video, which feeds the delete
                    // request held in videoIds and videos.
                    VideoMoreDialog(
                        data as Video,
                        PlaylistActionHandler(this, 2),
                        PlaylistActionHandler(this, 3),
                        IndexedCallback(this, 13, data)
                    ).show(
                        requireActivity().supportFragmentManager,
                        "video info"
                    )
                }
            }
        }

        // The position and list are ignored; the player action is shown and the keyboard dismissed
        // only when the host is SearchActivity or MainActivity, and other hosts get nothing.
        adapter.videoAction = { position, videos ->
            when (val host = requireActivity()) {
                is SearchActivity -> {
                    host.setPlayerActionVisible(true)
                    CoreUtils.dismissKeyboard(this)
                }
                is MainActivity -> {
                    host.setPlayerActionVisible(true)
                    CoreUtils.dismissKeyboard(this)
                }
            }
        }

        adapter.refreshAction = NoOpAction.NO_OP_0

        binding.recyclerView.adapter = adapter

        binding.tvScanVideo.setOnClickListener(ScanClickListener(this, 0))
        binding.tvScanMusic.setOnClickListener(ScanClickListener(this, 1))

        adapter.selectionListener = PlaylistOwnerAdapter(this)

        binding.recyclerView.addOnScrollListener(
            FragmentScrollListener(4, this)
        )
    }

    override fun performDelete() {}

    override fun onDeleteResult(result: Boolean) {}

    /**
     * An album yields its own songs, while an artist's albums are flattened in order; for example,
     * albums of 2 and 3 songs give 5 songs. Any other value gives an empty list.
     */
    fun collectSongs(current: Any?): List<Song> {
        return when (current) {
            is Album -> current.songs
            is Artist -> {
                val songs = ArrayList<Song>()
                current.albums.forEach { album ->
                    songs.addAll(album.songs)
                }
                songs
            }
            else -> emptyList()
        }
    }

    /**
     * Resets to an empty list but still shows the recycler view and hides the empty state, unlike
     * showResults with empty input.
     */
    fun clearSongs() {
        items = emptyList()
        CoroutineHelpers.hideView(binding.clEmpty)
        CoroutineHelpers.showView(binding.recyclerView)
        adapter?.updateItems(items as List<Any>, emptyList())
    }

    /**
     * Matches the current and playing songs against the adapter's songs by songId, then finds them
     * by equality in the adapter's items and notifies those positions. A song missing from items
     * (index -1) is skipped. If both match the same song, its row is notified twice.
     */
    fun refreshSelection() {
        val listAdapter = adapter ?: return
        val allItems = listAdapter.songs
        val playingSong = allItems.firstOrNull { item ->
            CurrentSongHolder.playingSong()?.songId == item.songId
        }
        val selectedSong = allItems.firstOrNull { item ->
            CurrentSongHolder.currentSong()?.songId == item.songId
        }

        val rootItems = listAdapter.items
        if (selectedSong != null) {
            val index = rootItems.indexOfFirst { it == selectedSong }
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        }
        if (playingSong != null) {
            val index = rootItems.indexOfFirst { it == playingSong }
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    fun showResults(items: List<Any?>, songs: List<Song>) {
        this.items = items
        if (items.isNotEmpty()) {
            CoroutineHelpers.showView(binding.recyclerView)
            // The adapter receives a copy of the results, so later changes to the caller's list do
            // not reach it.
            adapter?.updateItems(ArrayList(items) as List<Any>, songs)
            binding.clEmpty.visibility = View.GONE
            // The player action is shown only when the current queue exists and is non-empty.
            val isVisible = CurrentSongHolder.queue?.isNotEmpty() == true
            when (val host = requireActivity()) {
                is SearchActivity -> host.setPlayerActionVisible(isVisible)
                is MainActivity -> host.setPlayerActionVisible(isVisible)
            }
            return
        }

        // Empty results show the empty state and hide the list.
        CoroutineHelpers.showView(binding.clEmpty)
        binding.recyclerView.visibility = View.GONE

        // Tab type 1 offers both scan buttons, tab type 8 only the video scan
        when (tabType) {
            1 -> {
                CoroutineHelpers.showView(binding.tvScanVideo)
            }
            8 -> {
                CoroutineHelpers.showView(binding.tvScanVideo)
                binding.tvScanMusic.visibility = View.GONE
                // Returning here keeps the music scan button hidden for the video tab.
                return
            }
            else -> {
                binding.tvScanVideo.visibility = View.GONE
            }
        }
        CoroutineHelpers.showView(binding.tvScanMusic)
    }
}
