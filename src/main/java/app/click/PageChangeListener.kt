/*
 * Keeps the bottom navigation bar in step with the view pager. Page indexes 0 to 4 each select
 * their matching menu item, and any other index returns without changing the selection.
 */
package app.click

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView
import com.oblator.mp3musicplayer.MainActivity
import com.oblator.mp3musicplayer.R

class PageChangeListener(
    private val activity: MainActivity
): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        val id = when (position) {
            0 -> R.id.home
            1 -> R.id.library
            2 -> R.id.playlist
            3 -> R.id.search
            4 -> R.id.setting
            else -> return
        }

        val binding
                = activity.binding
        val navigationView
                = binding.bottomNavigation as NavigationBarView

        navigationView.selectedItemId = id
    }
}
