/*
 * Hosts a search screen: a search box above a tab strip and a pager of six SearchTabFragment
 * pages, one per entry in tabTypes, each also indexed by type in tabFragments. setUpViews must run
 * first. It builds the pages, attaches tab titles and listeners, creates the PlaylistViewModel
 * whose results are observed here, and opens the soft keyboard. runSearch launches SearchAllJob
 * with the current query on the view model's scope, and on its first call it also attaches a
 * banner ad manager to the lifecycle. updateTabResults hands results to one page and then shows or
 * hides the ad container depending on that page's items.
 */
package app.ui.media

import app.textwatch.QueryTextListener
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import ads.AdmobBannerManager
import n8.h_2 as BannerSize
import n8.i_2 as BannerView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.click.CallbackAdapter
import app.click.MainPagerAdapter
import helpers.DispatcherProvider
import app.media.PlaylistViewModel
import app.media.SearchAllJob
import app.media.SongCursorReader
import app.media.tasks.TabTitleStrategy
import app.player.flow.UiCallback
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.tabs.TabSelectedHandler
import app.ui.actions.ViewBindingFragment
import app.ui.binding.SearchMainBinding
import helpers.CoroutineHelpers

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Song

internal class SearchFragment :
    ViewBindingFragment<SearchMainBinding>(SearchMainBindingInflater) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    var inputMethodManager: InputMethodManager? = null
    var viewModel: PlaylistViewModel? = null
    var selectedTab = 1
    /**
     * Current search text; runSearch passes it to SearchAllJob.
     */
    var query = ""
    /**
     * Pages in the same order as tabTypes, which is also the order of the tab labels.
     */
    @JvmField
    val fragments = ArrayList<SearchTabFragment>()

    // Tab types in page order: all, songs, videos, albums, artists, playlists
    val tabTypes: ArrayList<Int> = arrayListOf(1, 2, 8, 4, 5, 7)

    /**
     * The same pages keyed by tab type, so results can be routed by type rather than by page
     * position.
     */
    val tabFragments = LinkedHashMap<Int, SearchTabFragment>()
    var albumResults: List<Any?> = ArrayList()
    var songResults: List<Any?> = ArrayList()
    var videoResults: List<Any?> = ArrayList()
    var artistResults: List<Any?> = ArrayList()
    var playlistResults: List<Any?> = ArrayList()
    var tabResults: List<Any?> = ArrayList()
    /**
     * Cleared by the first runSearch, so the banner is set up at most once per fragment instance.
     */
    var adPending = true

    override fun setUpViews() {
        tabTypes.forEach { type ->
            val arguments = Bundle().apply {
                putInt("tab_type", type)
            }
            // Each page is registered in both collections, so page order and type lookup always
            // refer to the same instances.
            SearchTabFragment().apply {
                setArguments(arguments)
                fragments.add(this)
                tabFragments[type] = this
            }
        }

        binding.viewPager.adapter = MainPagerAdapter(this)

        // Labels must stay in tabTypes order, because the mediator assigns them to tabs by
        // position.
        val labels = listOf(
            getString(R.string.all),
            getString(R.string.songs),
            getString(R.string.videos),
            getString(R.string.albums),
            getString(R.string.artists),
            getString(R.string.playlist)
        )

        TabMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTitleStrategy(this, 18, labels)
        ).attach()

        // With six pages, a limit of 5 keeps every page within reach of any position, so all pages
        // stay created; updateTabResults depends on this, since it only fills pages that are
        // added.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(EmptyPageChangeCallbackAlt())

        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedHandler(2, this)
        )

        val context = requireActivity()
        // The results LiveData is observed with this fragment as lifecycle owner, so delivery
        // follows the fragment's lifecycle.
        viewModel = PlaylistViewModel(SongCursorReader(context)).also {
            it.results.observe(
                this,
                CallbackAdapter(
                    14,
                    UiCallback(13, this)
                )
            )
        }

        binding.searchView.setOnQueryTextListener(
            QueryTextListener(3, this)
        )
        // Focus is requested before showSoftInput, which needs a focused view to open the keyboard
        // for it.
        binding.searchView.requestFocus()

        inputMethodManager = requireActivity()
            .getSystemService("input_method") as InputMethodManager

        inputMethodManager?.showSoftInput(binding.searchView, 0)
    }

    override fun onDestroy() {
        DispatcherProvider.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Any exception from hiding the keyboard or clearing focus is swallowed.
     */
    fun hideKeyboard() {
        try {
            inputMethodManager?.hideSoftInputFromWindow(
                binding.searchView.windowToken, 0
            )
            binding.searchView.clearFocus()
        } catch (_: Exception) {
        }
    }

    fun runSearch() {
        // Throws if called before setUpViews has created the view model.
        val model = viewModel!!
        model.viewModelScope.launch { model.SearchAllJob(query) }
        if (adPending) {
            val adContainer = binding.adContainer
            if (adContainer != null) {
                val manager = BannerSize.h
                val bannerManager = AdmobBannerManager()
                bannerManager.container = adContainer
                val activity = requireActivity()
                bannerManager.activity = activity
                bannerManager.adView = BannerView(activity)
                // The banner manager is registered as a lifecycle observer, so it receives this
                // fragment's lifecycle events.
                lifecycle.addObserver(bannerManager)
            }
            adPending = false
        }
    }

    fun updateTabResults(
        targetTab: Int,
        extraResults: List<Any?>,
        sourceSongs: List<Song>
    ) {
        val fragment = getTabFragment(targetTab)
        // Results are only pushed to an attached page, but ad visibility is updated either way,
        // using whatever items that page already holds.
        if (fragment?.isAdded == true) {
            fragment.showResults(extraResults, sourceSongs)
        }
        updateAdVisibility(fragment)
    }

    /**
     * Linear scan by type; an unknown type, for example 3, returns null.
     */
    fun getTabFragment(value: Int): SearchTabFragment? {
        for ((key, fragment) in tabFragments) {
            if (key == value) return fragment
        }
        return null
    }

    fun updateAdVisibility(fragment: SearchTabFragment?) {
        // A null fragment or an empty item list hides the ad container; for example, type 3 gives
        // null and the ad is hidden.
        val shouldShow = fragment?.items?.isNotEmpty() == true
        if (shouldShow) {
            CoroutineHelpers.showView(binding.adContainer)
        } else {
            CoroutineHelpers.hideView(binding.adContainer)
        }
    }
}
