package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a Library page's list: after every scroll step the locate button is shown or
 * hidden for the playing song. [kind] only tells which list it serves.
 */
class FragmentScrollListener(private val kind: Int, private val fragment: SongListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.updateLocationButton()
    }
}
