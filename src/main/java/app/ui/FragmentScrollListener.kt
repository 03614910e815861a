package app.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.CoreUtils

/**
 * Scroll listener of a list fragment; [kind] tells which: 3 a Library page (SongListFragment),
 * where every scroll step shows or hides the locate button for the playing song; 4 a search
 * results page, where starting to drag the list puts the keyboard away.
 */
class FragmentScrollListener(private val kind: Int, private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (kind == 3) {
            (fragment as SongListFragment).updateLocationButton()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (kind == 4 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            CoreUtils.dismissKeyboard(fragment)
        }
    }
}
