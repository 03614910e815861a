package app.media.tasks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of a pager. Kind 18 (the search screen): tab i gets titles[i], so the titles must
 * follow the page order. The owner is kept for the callers' constructor shape.
 */
class TabTitleStrategy(
    private val owner: Any,
    private val kind: Int,
    private val titles: List<String>,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
