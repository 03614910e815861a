/*
 * Lists groups of songs picked by the MEDIA_TYPE extra, lets the user select some, and passes the
 * songs of the selected groups to CurrentSongHolder.deletePlaylistSongs. setupViews casts binding
 * to SelectMediaItemsBinding, so it relies on binding having come from inflateBinding. setupViews
 * then wires the toolbar, search and select-all controls and asks PlaylistViewModel to load. Each
 * emission of the view model's items refills both the adapter and selectedItems2.
 * setEditMode(true) then removes the selected groups' songs, posts PlaylistChangedEvent and shows
 * only the items left, or closes the screen once nothing is left.
 */
package com.oblator.mp3musicplayer.playlist

import app.ui.list.MediaListAdapter2
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectMediaItemsBinding
import helpers.DispatcherProvider
import app.textwatch.QueryTextListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Song
import events.PlaylistChangedEvent
import events.ShowPlayerChange
import app.media.PlaylistViewModel
import app.media.SongCursorReader
import app.playback.ComponentHostActivity
import androidx.viewbinding.ViewBinding
import helpers.CurrentSongHolder
import helpers.ViewFinder

class SelectMediaItemsActivity : ComponentHostActivity(2) {

    /**
     * Assigned in setupViews, so setEditMode and the select-all handler must not run before
     * setupViews.
     */
    lateinit var adapter: MediaListAdapter2
    /**
     * Set in setupViews just before the when block dereferences it with !!, so it is non-null from
     * then on.
     */
    var viewModel: PlaylistViewModel? = null
    companion object {
        /**
         * Fallback for a missing MEDIA_TYPE extra; it matches no branch of the when in setupViews,
         * so nothing is loaded.
         */
        const val DEFAULT_MEDIA_TYPE = 0
    }

    // Gathers the songs of the given items; artists contribute the songs of all their albums
    private fun collectSongs(list: ArrayList<MediaItem>): ArrayList<Song> {
        val songList = ArrayList<Song>()
        // The branch depends on the first element only. If that element is an Artist, every
        // element is cast to Artist, so a mixed list throws ClassCastException. An empty list
        // takes the else branch and returns an empty list.
        if (list.firstOrNull() is Artist) {
            list.forEach { artist ->
                artist as Artist
                // Songs are gathered album by album, so an artist with two albums of 3 and 2 songs
                // adds 5 entries.
                artist.albums.forEach { album ->
                    album.songs.filterIsInstance<Song>().let {
                        // filterIsInstance drops entries that are not Song, and a song found in
                        // several items is added once per item.
                        songList.addAll(it)
                    }
                }
            }
        } else {
            list.forEach { item ->
                item.songs.filterIsInstance<Song>().let {
                    songList.addAll(it)
                }
            }
        }
        return songList
    }

    /**
     * Holds the listed items. The observer replaces it wholesale, select-all overwrites it with
     * what selectAll returns, and setEditMode removes the deleted items and shows the rest.
     */
    val selectedItems2: ArrayList<MediaItem> = arrayListOf()
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_select_media_items, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = R.id.auto_text
        // Each id is assigned before its lookup, so when a lookup returns null the exception below
        // names that view. auto_text, iv_export, ll_all_songs and menu are only checked for
        // presence and are not kept in the binding.
        if (ViewFinder.findChildViewById<AutoCompleteTextView>(view, R.id.auto_text) != null) {
            id = R.id.fl_playlist
            val flPlaylist: FrameLayout? = ViewFinder.findChildViewById(view, R.id.fl_playlist)
            if (flPlaylist != null) {
                id = R.id.iv_check_all
                val ivCheckAll: ImageView? = ViewFinder.findChildViewById(view, R.id.iv_check_all)
                if (ivCheckAll != null) {
                    id = R.id.iv_export
                    if (ViewFinder.findChildViewById<ImageView>(view, R.id.iv_export) != null) {
                        id = R.id.ll_all_songs
                        if (ViewFinder.findChildViewById<LinearLayout>(view, R.id.ll_all_songs) != null) {
                            id = R.id.ll_select_all
                            val llSelectAll: LinearLayout? = ViewFinder.findChildViewById(view, R.id.ll_select_all)
                            if (llSelectAll != null) {
                                // Throws ClassCastException if the layout root is not a
                                // LinearLayout.
                                val root = view as LinearLayout
                                id = R.id.menu
                                if (ViewFinder.findChildViewById<TextInputLayout>(view, R.id.menu) != null) {
                                    id = R.id.rv_songs
                                    val rvSongs: RecyclerView? = ViewFinder.findChildViewById(view, R.id.rv_songs)
                                    if (rvSongs != null) {
                                        id = R.id.search_view
                                        val searchView: SearchView? = ViewFinder.findChildViewById(view, R.id.search_view)
                                        if (searchView != null) {
                                            id = R.id.toolbar
                                            val toolbar: MaterialToolbar? = ViewFinder.findChildViewById(view, R.id.toolbar)
                                            if (toolbar != null) {
                                                return SelectMediaItemsBinding(
                                                    root, flPlaylist, ivCheckAll, llSelectAll,
                                                    rvSongs, searchView, toolbar
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Constructed directly on each call, so every setupViews call gets a fresh view model and
        // registers a fresh observer.
        val playlistViewModel = PlaylistViewModel(SongCursorReader(this))
        viewModel = playlistViewModel
        // Each emission resets both the adapter and selectedItems2 to the full list, replacing any
        // selection bookkeeping done before it.
        playlistViewModel.items.observe(this) {
            adapter.updateItems(it as List<MediaItem>)
            // The items shown; setEditMode acts on the chosen ones and keeps the rest.
            selectedItems2.clear()
            selectedItems2.addAll(it as List<MediaItem>)
        }
        // Values 3 to 6 are passed unchanged to loadSongs and select the search hint; any other
        // value loads nothing.
        val mediaType = intent.getIntExtra("MEDIA_TYPE", DEFAULT_MEDIA_TYPE)
        val binding = this.binding as SelectMediaItemsBinding
        // INVISIBLE makes isShown false, so the select-all guard below lets clicks through while
        // this frame stays hidden.
        binding.flPlaylist.visibility = View.INVISIBLE
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance)
        binding.toolbar.menu.findItem(R.id.ok).isVisible = false
        binding.toolbar.menu.findItem(R.id.play).isVisible = false
        binding.toolbar.menu.findItem(R.id.add).isVisible = false
        binding.toolbar.menu.setGroupVisible(R.id.group,false)
        val s = "0 "+resources.getString(R.string.selected)
        binding.toolbar.title = s
        // Any menu item click goes to the deletion path of setEditMode(true), whichever item was
        // clicked.
        binding.toolbar.setOnMenuItemClickListener {
            setEditMode(true)
            true
        }
        binding.searchView.setOnQueryTextListener(QueryTextListener(0, this))
        adapter = MediaListAdapter2(this) {
            setEditMode(true)
        }
        binding.rvSongs.adapter = adapter
       var selectAll = binding.llSelectAll
        val checkAll = binding.ivCheckAll
        // Here ic_uncheck is chosen when everything is selected, while setEditMode picks
        // ic_check_icon for the same state.
        val selectAllLogo: Int =
            if (adapter.isAllSelected()) R.drawable.ic_uncheck else R.drawable.ic_check_icon
        checkAll.setImageResource(selectAllLogo)
        // Toggles the selection: if everything is selected it deselects all, otherwise it selects
        // all. Deletion runs only when the toggle leaves everything selected, because deselecting
        // calls setEditMode(false), which does nothing.
        selectAll.setOnClickListener {
            if (binding.flPlaylist.isShown) {
                return@setOnClickListener
            }
            selectedItems2.clear()
            selectedItems2.addAll(
                adapter
                    .selectAll(!adapter.isAllSelected())
            )
            setEditMode(adapter.isAllSelected())
        }

        when (mediaType) {
            3 -> {
                viewModel!!.loadSongs(3)
                binding.searchView.queryHint = getString(R.string.search_folders)
            }
            4 -> {
                viewModel!!.loadSongs(4)
                binding.searchView.queryHint = getString(R.string.search_albums)
            }

            5 -> {
                viewModel!!.loadSongs(5)
                binding.searchView.queryHint = getString(R.string.search_artist)
            }
            6 -> {
                viewModel!!.loadSongs(6)
                binding.searchView.queryHint = getString(R.string.search_genres)
            }
        }
    }

    /**
     * Only true has an effect; false leaves the toolbar, the list and the playlist untouched.
     */
    override fun setEditMode(isEnabled: Boolean) {
        if (isEnabled) {
            val binding = this.binding as SelectMediaItemsBinding
            val selectAllLogo =
                if (adapter.isAllSelected()) R.drawable.ic_check_icon else R.drawable.ic_uncheck
            binding.ivCheckAll.setImageResource(selectAllLogo)

            binding.toolbar.menu.findItem(R.id.play).isVisible = false
            binding.toolbar.menu.findItem(R.id.add).isVisible = false
            binding.toolbar.menu.setGroupVisible(R.id.group,false)
            val title = " 0 "+resources.getString(R.string.selected)
            binding.toolbar.title = title
            // An empty selectedItems2 means nothing is listed, for example after every item was
            // removed. In that case the screen posts ShowPlayerChange and finishes instead of
            // deleting.
            if (selectedItems2.isEmpty()) {
                DispatcherProvider.getDefault().post(ShowPlayerChange())
                finish()
                return
            }
            val list = arrayListOf<Song>()
            // Songs are taken from the adapter's selected items, not from selectedItems2. Their
            // isSelect flag is cleared before they are handed to deletePlaylistSongs.
            collectSongs(adapter.getSelectedItems() as ArrayList<MediaItem>).forEach {
                it.isSelect = false
                list.add(it)

            }
            CurrentSongHolder.deletePlaylistSongs(list)
            DispatcherProvider.getDefault().post(PlaylistChangedEvent(true))
            // Removes the selected items from the listed ones, so 5 listed with 2 selected leaves
            // 3, which the adapter then shows.
            selectedItems2.removeAll(adapter.getSelectedItems())
            adapter.updateItems(selectedItems2)

        }
    }


}
