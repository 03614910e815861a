/*
 * Inflates the search screen layout and returns a SearchMainBinding holding the root and four
 * required child views, failing immediately when any of them is absent.
 */
package app.ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.SearchMainBinding
import helpers.ViewFinder
import com.google.android.material.tabs.TabLayout
import com.oblator.mp3musicplayer.R

internal object SearchMainBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SearchMainBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SearchMainBinding {
        // Inflates unattached and adds the view by hand afterwards; if attachToParent is true with
        // a null parent, parent!! throws.
        val root = inflater.inflate(R.layout.fragment_search_main_layout, parent, false)
        if (attachToParent) parent!!.addView(root)

        val adContainer = ViewFinder.findChildViewById(root, R.id.ad_container) as LinearLayout?
        val searchView = ViewFinder.findChildViewById(root, R.id.search_view) as SearchView?
        val tabLayout = ViewFinder.findChildViewById(root, R.id.tab_layout) as TabLayout?
        val viewPager = ViewFinder.findChildViewById(root, R.id.view_pager) as ViewPager2?

        if (adContainer == null || searchView == null || tabLayout == null || viewPager == null) {
            // Reports only the first missing view, checked in the order ad container, search view,
            // tab layout, view pager.
            val missingId = when {
                adContainer == null -> R.id.ad_container
                searchView == null -> R.id.search_view
                tabLayout == null -> R.id.tab_layout
                else -> R.id.view_pager
            }
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }

        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return SearchMainBinding(
            root as ConstraintLayout,
            adContainer,
            searchView,
            tabLayout,
            viewPager
        )
    }
}
