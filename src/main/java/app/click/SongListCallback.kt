package app.click

import app.ui.SkeletonLoadingFragment
import app.ui.list.MusicListAdapter
import com.oblator.mp3musicplayer.bean.Song
import helpers.CoroutineHelpers

/**
 * Home "recently added" section, the first list the home screen loads: its first result ends the
 * loading state (the skeleton goes, the sections show). An empty list hides the section, otherwise
 * [items] is refilled with the songs and the adapter shows them. [kind] only tells which list it
 * serves.
 */
class SongListCallback(
    private val fragment: SkeletonLoadingFragment,
    private val items: ArrayList<Any>,
    private val adapter: MusicListAdapter,
    private val kind: Int,
) : (List<Song>) -> Unit {
    override fun invoke(songs: List<Song>) {
        val binding = fragment.binding ?: return
        fragment.shimmerFrameLayout?.stopShimmer()
        fragment.skeletonView?.let { binding.flRoot.removeView(it) }
        CoroutineHelpers.show(binding.clList)
        if (songs.isEmpty()) {
            // 8 is View.GONE.
            binding.clRecentlyAdded.visibility = 8
            return
        }
        CoroutineHelpers.show(binding.clRecentlyAdded)
        items.clear()
        items.addAll(songs)
        adapter.submitList(ArrayList(items))
    }
}
