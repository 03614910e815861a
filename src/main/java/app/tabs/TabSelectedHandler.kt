package app.tabs

import com.google.android.material.tabs.TabLayout

/**
 * Tab selection listener of a pager screen. Kind 2 (the search tab): like SearchActivity's own
 * listener, selecting a tab needs no extra work, since the mediator already moves the pager.
 */
class TabSelectedHandler(
    private val kind: Int,
    private val owner: Any,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
