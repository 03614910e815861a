/*
 * Inflates the library layout and wraps it in a FragmentLibraryBinding with the root, the pager
 * and the tab layout. The pager is looked up first and then the tab layout. If either is missing,
 * a NullPointerException names that view's resource. As a three-argument function object, it can
 * be passed wherever such an inflate function is expected.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentLibraryBinding
import com.google.android.material.tabs.TabLayout
import com.oblator.mp3musicplayer.R

object LibraryBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLibraryBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentLibraryBinding {
        val rootView = inflater.inflate(R.layout.fragment_library, parent, false)
        // Inflation never attaches, so the view is added to the parent only here; attach set with
        // a null parent fails at the non-null assertion.
        if (attach) parent!!.addView(rootView)
        val pagerView = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.lib_pager)
        if (pagerView != null) {
            val tabLayoutView = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
            if (tabLayoutView != null) {
                return FragmentLibraryBinding(rootView as ConstraintLayout, pagerView, tabLayoutView)
            }
            val idStr = rootView.resources.getResourceName(R.id.tab_layout)
            throw NullPointerException("Missing required view with ID: $idStr")
        }
        val idStr = rootView.resources.getResourceName(R.id.lib_pager)
        throw NullPointerException("Missing required view with ID: $idStr")
    }
}
