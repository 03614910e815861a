package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.click.MainPagerAdapter
import app.ui.binding.FragmentLibraryBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.oblator.mp3musicplayer.R

/**
 * The Library tab: category tabs (songs, folders, albums, artists, genres) over a pager with one
 * [SongListFragment] per category. MainActivity.navigateToPage selects a tab through [binding].
 */
class PagerFragment : Fragment() {

    private var _binding: FragmentLibraryBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: FragmentLibraryBinding get() = _binding!!

    /** One page per category; MainPagerAdapter serves these. */
    @JvmField
    val fragments = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragments.clear()
        // Tab types 2 to 6 are songs, folders, albums, artists and genres.
        for (tabType in TAB_TYPES) {
            val fragment = SongListFragment()
            fragment.arguments = Bundle().apply { putInt("TAB_TYPE", tabType) }
            fragments.add(fragment)
        }
        binding.viewPager.adapter = MainPagerAdapter(this)
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(LibraryPageChangeListener(this))
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val TAB_TYPES = intArrayOf(2, 3, 4, 5, 6)
        val TAB_TITLES = intArrayOf(R.string.songs, R.string.folders, R.string.albums, R.string.artists, R.string.genres)
    }
}
