package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.SongListFragment

/**
 * Pull-to-refresh of a Library page: loads the page's tab again; MediaListCallback stops the
 * spinner when the result arrives. [kind] only tells which list it serves.
 */
class RefreshListener(private val kind: Int, private val fragment: SongListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadSongs(fragment.tabType)
    }
}
