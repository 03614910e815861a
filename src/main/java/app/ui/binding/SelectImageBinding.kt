/*
 * Holds the image picker screen's toolbar, tabs and pager as @JvmField properties, so Java callers
 * read them as plain fields rather than through getters; this class defines no second names for
 * its views.
 */
package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/** View binding for R.layout.activity_select_image (written by hand; built by SelectImageActivity.inflateBinding). */
class SelectImageBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
