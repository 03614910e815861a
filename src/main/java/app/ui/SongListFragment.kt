/*
 * Shows a list of songs or other media in a RecyclerView and keeps the row for the playing song up
 * to date. setUpViews reads the tab and sort type from the arguments and builds a
 * PlaylistViewModel over a SongCursorReader. It observes that view model's items, wires the
 * adapters and listeners, and then starts loading. The fragment registers with the
 * DispatcherProvider in setUpViews and unregisters in onDestroy, and the @OnEvent handlers only
 * run between those two calls. Play-state and song-change events, as well as onResume, all make
 * the adapter refresh its playing-song row.
 */
package app.ui

import app.dialog.NoOpAction
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.CallbackAdapter
import app.media.PlaylistViewModel
import app.media.SongCursorReader
import app.media3.AppPrefs
import app.ui.actions.DeleteSongFragment
import app.ui.binding.FragmentMediaBinding
import app.ui.list.MediaListAdapter
import app.ui.list.TopSectionAdapter
import helpers.DispatcherProvider
import org.greenrobot.eventbus.Subscribe as OnEvent
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.Song
import helpers.LifecycleScopes
import kotlinx.coroutines.launch
import events.PlayStateEvent
import events.SongChangedEvent
import helpers.CoroutineHelpers
import org.greenrobot.eventbus.ThreadMode
import helpers.CurrentSongHolder
import refresh.RefreshListener

class SongListFragment : DeleteSongFragment<FragmentMediaBinding>(FragmentMediaBinding::inflate) {

    /**
     * Created in setUpViews, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PlaylistViewModel
    lateinit var topSectionAdapter: TopSectionAdapter
    var songAdapter: MediaListAdapter? = null
    lateinit var layoutManager: LinearLayoutManager

    var tabType: Int = 0
    var sortType: Int = 0

    val songs2 = ArrayList<Song>()

    override fun setUpViews() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when
        // arguments itself is null.
        tabType = arguments?.getInt("TAB_TYPE") ?: 2
        sortType = arguments?.getInt("SORT_TYPE") ?: AppPrefs.getColorIndex()
        // Without this registration the playPause and musicChanged handlers never receive events.
        DispatcherProvider.instance().register(this)

        val fragmentActivity = requireActivity()
        val songReader = SongCursorReader(fragmentActivity)
        viewModel = PlaylistViewModel(songReader)

        // The cast requires the list to already have a LinearLayoutManager, otherwise it throws
        // ClassCastException.
        layoutManager = binding.rvMedia.layoutManager as LinearLayoutManager
        val locationClickListener = ClickListener(this, 0)
        binding.ivLocation.setOnClickListener(locationClickListener)
        val scrollListener = FragmentScrollListener(3, this)
        binding.rvMedia.addOnScrollListener(scrollListener)
        val songsData = viewModel.items
        val songsCallback = MediaListCallback(this, 5)
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, even
        // though the fragment itself may live on.
        songsData.observe(viewLifecycleOwner, CallbackAdapter(5, songsCallback))
        val headerTabType = tabType
        topSectionAdapter = TopSectionAdapter(headerTabType, 0)
        val adapterActivity = requireActivity()
        val listTabType = tabType
        val mediaAdapter = MediaListAdapter(adapterActivity, listTabType)
        songAdapter = mediaAdapter
        mediaAdapter.primarySort = MediaActionHandler(this, 0)
        mediaAdapter.sortSelector = NoOpAction.NO_OP_0
        mediaAdapter.secondarySort = MediaActionHandler(this, 1)
        val adapters: Array<RecyclerView.Adapter<*>> = arrayOf(topSectionAdapter, mediaAdapter)
        val concatAdapter = ConcatAdapter(*adapters)


        // The songs tab (2) shows only the media list, while every other tab puts
        // topSectionAdapter above it through the ConcatAdapter.
        if (tabType == 2) {
            binding.rvMedia.adapter = songAdapter
            binding.rvMedia.setIndexBarVisibility(true)
        } else {
            binding.rvMedia.adapter = concatAdapter
            binding.rvMedia.setIndexBarVisibility(false)
        }

        val actionClickListener = ClickListener(this, 1)
        binding.tvScan.setOnClickListener(actionClickListener)

        viewModel.loadSongs(tabType)

        // Tabs 4 and 5 also run PlaylistLoader in the fragment's coroutine scope, but only if the
        // fragment is still attached.
        if (tabType == 4 || tabType == 5) {
            if (isAdded) {
                LifecycleScopes.scopeOf(this).launch { PlaylistLoader(this@SongListFragment).load() }
            }
        }

        val refreshListener = RefreshListener(19, this)
        binding.swipeRefresh.setOnRefreshListener(refreshListener)

        val sortedByName = sortType == 11 ||
                sortType == 12 ||
                sortType == 15 ||
                sortType == 16

        binding.rvMedia.setIndexBarVisibility(sortedByName)
        val isSongsTab = tabType == 2

        binding.rvMedia.setIndexBarVisibility(sortedByName && isSongsTab)
        binding.rvMedia.setIndexBarColor(com.oblator.mp3musicplayer.R.color.indexbar_color)
        binding.rvMedia.setPreviewColor(com.oblator.mp3musicplayer.R.color.indexbar_color)
        binding.rvMedia.setIndexBarStrokeColor(com.oblator.mp3musicplayer.R.color.indexbar_stroke_color)
        binding.rvMedia.setIndexBarCornerRadius(100)
        // getDimension returns the size in pixels, which is then used as the index bar margin.
        val dimension = resources.getDimension(com.oblator.mp3musicplayer.R.dimen._24sdp)
        binding.rvMedia.setIndexBarVerticalMargin(dimension)
        val dimension1 = resources.getDimension(com.oblator.mp3musicplayer.R.dimen._8sdp)
        binding.rvMedia.setIndexBarHorizontalMargin(dimension1)

    }


    /**
     * Re-syncs the playing-song row when the fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        songAdapter?.refreshPlayingSong()
    }

    override fun performDelete() {
    }

    override fun onDeleteResult(success: Boolean) {}

    /**
     * MAIN thread mode delivers the event on the UI thread, so the adapter can be touched
     * directly.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun playPause(event: PlayStateEvent) {
        songAdapter?.refreshPlayingSong()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun musicChanged(event: SongChangedEvent) {
        songAdapter?.refreshPlayingSong()
    }

    override fun onDestroy() {
        DispatcherProvider.instance().unregister(this)
        super.onDestroy()
    }

    /**
     * Shows the location button while the playing song is off screen in the songs tab,
     * hides it otherwise.
     */
    fun updateLocationButton() {
        try {
            if (requireActivity().isDestroyed) {
                return
            }
            // indexOfFirst returns -1 when no song matches, so the position becomes 0. If the
            // playing song is at index 4, the position is 5; with rows 0 to 3 fully visible, 5
            // lies outside that range and the button is shown.
            if (tabType == 2) {
                // List positions are offset by one from the song indices
                val position = songs2.indexOfFirst {
                    val current = CurrentSongHolder.currentSong()
                    current != null && it.songId == current.songId
                } + 1
                if (CurrentSongHolder.currentSong() != null &&
                    (position < layoutManager.findFirstCompletelyVisibleItemPosition() ||
                            position > layoutManager.findLastCompletelyVisibleItemPosition())
                ) {
                    CoroutineHelpers.show(binding.ivLocation)
                    return
                }
            }
            // This is reached on other tabs, when no song is playing, or when the playing row is
            // fully visible.
            binding.ivLocation.visibility = View.GONE
        } catch (e: Exception) {
        }
    }


    companion object {
        @JvmField
        val FIRST_INDEX = 0

        /**
         * An Artist yields the songs of all its albums in album order, so albums with 3 and 2
         * songs give 5 songs. Any type not listed here yields an empty list.
         */
        @JvmStatic
        fun collectSongs(fragment: SongListFragment, obj: Any): List<Song> = when (obj) {
            is Folder -> obj.songs
            is Album -> obj.songs
            is Artist -> obj.albums.flatMap { it.songs }
            is Genres -> obj.songs
            else -> emptyList()
        }
    }
}
