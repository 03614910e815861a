package app.ui

import androidx.viewpager2.widget.ViewPager2

/**
 * Refreshes the library page at the scrolled position while the pager scrolls.
 */
class LibraryPageChangeListener(private val owner: PagerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * This fires repeatedly during a scroll, with position being the first visible page. Every
     * page must be a SongListFragment, or the cast throws.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        (owner.fragments[position] as SongListFragment).updateLocationButton()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
