/*
 * Runs a media search screen where each change to the SearchView text calls search(), which
 * launches SearchAllJob on a PlaylistViewModel in the activity's lifecycleScope. Results are
 * delivered per tab type through updateResults, which routes them to the matching
 * SearchTabFragment among six pages in a ViewPager2. A mini player bar mirrors CurrentSongHolder
 * and the MediaControllerManager player. It is refreshed on onResume and on EventBus events, which
 * arrive only between onStart and onStop. setupViews must run before search() because search
 * dereferences viewModel with !!.
 */
package com.oblator.mp3musicplayer.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.playback.MediaControllerManager
import app.click.MainPagerAdapter
import app.media.PlaylistViewModel
import app.media.SongCursorReader
import app.ui.actions.MediaDeleteActivity
import app.ui.binding.ActivitySearchBinding
import ads.AdmobBannerManager
import ads.InterstitialAdManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oblator.mp3musicplayer.R
import util.hideViewAnimated
import util.showViewAnimated
import androidx.lifecycle.lifecycleScope
import app.click.CallbackAdapter
import app.media.SearchAllJob
import app.player.flow.UiCallback
import app.ui.media.SearchTabFragment
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.QueueActivity
import helpers.MediaControllerProvider
import kotlinx.coroutines.launch
import events.InfoChangedEvent
import events.PlayStateEvent
import events.SongChangedEvent
import helpers.CurrentSongHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media3.ArtworkLoader

class SearchActivity : MediaDeleteActivity(0)
{
    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Uses the search view's window token and then clears focus so the SearchView does not
         * reopen the keyboard. Any exception is swallowed, so a failure leaves the keyboard as it
         * was.
         */
        fun hideKeyboard(activity: SearchActivity) {
            try {
                //Hide keyboard
                val imm = activity.inputMethodManager
                imm?.hideSoftInputFromWindow(activity.binding.searchView.windowToken, 0)

                activity.binding.searchView.clearFocus()
            } catch (e: Exception) {
                //I am fail to hide keyboard
            }
        }

    }
    /**
     * Null until setupViews looks it up, so hideKeyboard's safe call then skips hiding but still
     * clears focus.
     */
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Assigned in setupViews; onResume and the play/pause click read it, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mediaControllerManager: MediaControllerManager


    /**
     * Null until setupViews; search() uses !! on it, so a search before setup throws a
     * NullPointerException.
     */
    private var viewModel: PlaylistViewModel? = null

    var selectedTab = 1
    /**
     * Last text the listeners saw; both compare against it so an unchanged query does not start
     * another search.
     */
    var query = ""


    /**
     * Same order as tabTypes and titles; the event handlers cast every entry to SearchTabFragment.
     */
    @JvmField
    val fragments = ArrayList<Fragment>()

    /**
     * Tab types in page order: position i is titled titles[i], so position 2 is type 8 under the
     * videos title.
     */
    private val tabTypes = arrayListOf(1, 2, 8, 4, 5, 7)


    /**
     * Lookup by tab type for getFragment; it holds the same fragment instances as fragments.
     */
    private val fragmentsByTabType = LinkedHashMap<Int, SearchTabFragment>()

    var searchResults: ArrayList<Any?> = ArrayList()
    var songResults: ArrayList<Song> = ArrayList()
    var videoResults: ArrayList<Any?> = ArrayList()
    var albumResults: ArrayList<Any?> = ArrayList()
    var artistResults: ArrayList<Any?> = ArrayList()
    var playlistResults: ArrayList<Any?> = ArrayList()

    /**
     * True until the first search() builds the banner, so only one banner manager is ever
     * attached.
     */
    private var adPending = true

    override fun inflateBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun getBinding(): ActivitySearchBinding = super.getBinding() as ActivitySearchBinding

    override fun setupViews() {
        // Create a single fragment for each tab
        for (viewId in tabTypes) {
            val bundle = Bundle()
            bundle.putInt("tab_type", viewId)
            val fragment = SearchTabFragment()
            fragment.arguments = bundle

            fragments.add(fragment)
            fragmentsByTabType[viewId] = fragment
        }

        val adapter = MainPagerAdapter(this)
        binding.viewPager.adapter = adapter



        val titles = listOf(
            resources.getString(R.string.all),
            resources.getString(R.string.songs),
            resources.getString(R.string.videos),
            resources.getString(R.string.albums),
            resources.getString(R.string.artists),
            resources.getString(R.string.playlist),
        )
        val tabStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = titles[position]
        }

        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, tabStrategy)
        mediator.attach()
        // With six pages and a limit of 5, every other page stays within range of any selected
        // page, so all tab fragments stay created and isAdded holds for updateResults.
        binding.viewPager.offscreenPageLimit = 5

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        val model = PlaylistViewModel(SongCursorReader(this))
        viewModel = model
        // Any change to the loaded song list reruns the current query so the tabs reflect the new
        // library.
        model.songs.observe(this) { songs ->
            search()
        }
        // Search results are split into the tabs by UiCallback kind 12.
        model.results.observe(this, CallbackAdapter(14, UiCallback(12, this)))

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Searches only if the text differs, which it usually does not because
            // onQueryTextChange already ran, then hides the keyboard. Returning false leaves the
            // SearchView's default submit handling in place.
            override fun onQueryTextSubmit(eventQuery: String): Boolean {
                if (query != eventQuery) {
                    query = eventQuery
                    search()
                }
                // Hide the keyboard after submitting the search
                hideKeyboard(this@SearchActivity)

                return false
            }

            // Every keystroke, including clearing to an empty string, starts a new search.
            override fun onQueryTextChange(eventQuery: String): Boolean {
                if (query != eventQuery) {
                    query = eventQuery
                    search()
                }
                return true
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Focus on the search input field and open the keyboard
        binding.searchView.requestFocus()
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.showSoftInput(binding.searchView, 0)

// MediaControllerManager
        mediaControllerManager = MediaControllerManager.defaultConfig.create(this, lifecycle, null)

        binding.playerActionView.setOnClickListener {
            openPlayer()
        }

        // Flips playWhenReady and updates the icon right away instead of waiting for a
        // PlayStateEvent; does nothing while the player is null.
        binding.playerActionPlayPause.setOnClickListener {
            val player = mediaControllerManager.player
            player?.let {
                it.playWhenReady = !it.playWhenReady
                updatePlayPauseButtonState()
            }
        }

        binding.playerActionPlaylist.setOnClickListener {
            openPlayQueue()
        }

    }

    /**
     * Shows or hides the mini player bar with an animation.
     */
    fun setPlayerActionVisible(visible: Boolean) {
        if(visible) {
            binding.playerActionView?.showViewAnimated()
        } else {
            binding.playerActionView?.hideViewAnimated()
        }
    }

    fun search() {
        val model = viewModel!!
        // Captures the query at call time, so the coroutine searches the text as it was when
        // search() was called even if typing continues.
        val query = query

        lifecycleScope.launch { model.SearchAllJob(query) }

        if (adPending) {
            val adView = binding.adContainer

            if (adView != null) {
                val bannerManager = AdmobBannerManager().apply {
                    container = adView
                    activity = this@SearchActivity
                    this.adView = n8.i_2(this@SearchActivity)
                }
                lifecycle.addObserver(bannerManager)
            }
            // Cleared even when adContainer is null, so no banner is retried on later searches.
            adPending = false

        }
    }



    /**
     * Example: type 2 reaches the songs tab fragment. A fragment that is not added receives
     * nothing, but the ad visibility is still recomputed from it.
     */
    fun updateResults(type: Int, items: List<Any?>, allItems: List<Song>) {
        // Find the fragment for this type
        val fragment = getFragment(type)
        // Submit new list to the fragment
        if (fragment != null && fragment.isAdded) {
            fragment.showResults(items, allItems)
        }

        updateAdVisibility(fragment)
    }

    internal fun getFragment(type: Int): SearchTabFragment? {
        return fragmentsByTabType[type]
    }

    internal fun updateAdVisibility(fragment: SearchTabFragment?) {
        // Hides the ads when the fragment is null or its items are null or empty.
        if (fragment?.items.isNullOrEmpty()) {
            binding.adContainer.hideViewAnimated()
        } else {
            binding.adContainer.showViewAnimated()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicChanged(event: SongChangedEvent?) {
        // Reads the song from CurrentSongHolder rather than the event, which is why onResume can
        // call this with null.
        val song = CurrentSongHolder.current
        if (song != null) {
            ArtworkLoader.loadSongThumbnail(this, song, R.drawable.ic_default_songs, binding.musicAlbum, null, null)
            binding.playActionMusicName.text = song.displayName

        }
        // Refreshes each tab's selection so the playing row is marked.
        for (frag in fragments) {
            (frag as SearchTabFragment).refreshSelection()

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playPause(event: PlayStateEvent?) {
        try {
            // A null event or isPlaying false shows the play icon; any exception here is
            // swallowed.
            binding.playerActionPlayPause.setImageResource(
                if (event?.isPlaying == true)
                    R.drawable.ic_player_action_pause
                else R.drawable.ic_player_action_play
            )
            for(frag in fragments) {
                (frag as SearchTabFragment).refreshSelection()
            }
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInfoChangedEvent(event: InfoChangedEvent) {
        val position = event.position

        // The same position is notified in every tab's adapter, whatever that tab lists.
        for (fragment in fragments)
            (fragment as SearchTabFragment).adapter?.notifyItemChanged(position)

        // The mini player is reloaded only when the changed position is
        // CurrentSongHolder.changedIndex.
        if (position == CurrentSongHolder.changedIndex) {
            val song = CurrentSongHolder.current
            if (song != null) {
                ArtworkLoader.loadSongThumbnail(this, song, R.drawable.ic_default_songs, binding.musicAlbum, null, null)
                binding.playActionMusicName.text = song.displayName

            }
        }
    }

    override fun setEditMode(show: Boolean) {

    }

    private fun openPlayer() = MediaControllerProvider(8, 0).open(this)

    private fun openPlayQueue() = QueueActivity.start(this)

    private fun updatePlayPauseButtonState() {
        // Uses playWhenReady, matching the value the click handler just toggled, while onResume
        // uses isPlaying.
        val icon = if (mediaControllerManager.player?.playWhenReady == true) R.drawable.ic_player_action_pause else R.drawable.ic_player_action_play
        binding.playerActionPlayPause.setImageResource(icon)
    }

    override fun onResume() {
        super.onResume()
        // An empty queue hides the bar at once without animation; otherwise it animates in.
        if (CurrentSongHolder.songs.isEmpty()) {
            binding.playerActionView?.visibility = View.GONE
        } else {
            binding.playerActionView?.showViewAnimated()
        }
        val song = CurrentSongHolder.current
        if (song != null) {
            ArtworkLoader.loadSongThumbnail(this, song, R.drawable.ic_default_songs, binding.musicAlbum, null, null)
            binding.playActionMusicName.text = song.displayName

        }

        val icon = if(mediaControllerManager.player?.isPlaying == true) R.drawable.ic_player_action_pause else R.drawable.ic_player_action_play
        binding.playerActionPlayPause.setImageResource(icon)
        // Reloads the artwork and title again and refreshes the selection in every tab.
        musicChanged(null)
    }

    override fun finish() {
        super.finish()
        // Runs on every finish(), including the back button, after super.finish() has been called.
        InterstitialAdManager.getInstance(this)?.showAd(true)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the handlers above run only while the
        // activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }



}
