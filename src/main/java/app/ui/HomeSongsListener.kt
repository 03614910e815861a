/*
 * Feeds song data from a callback into home-screen sections chosen by kind. Kinds 0 and 1 sort a
 * list with ItemComparator and fill the recently played or most played block. Kind 2 takes a
 * PlaylistWithSong for the favourites block, and any other kind fills featured songs through
 * toDisplayList. Each path sets its block to GONE when there is nothing to show, and otherwise
 * shows the block and submits the items. binding is dereferenced with !!, so a callback arriving
 * after the binding is cleared throws, except on the kind 2 path, where exceptions are swallowed.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.list.MusicListAdapter
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import sorting.ItemComparator
import helpers.CoroutineHelpers

class HomeSongsListener(val fragment: SkeletonLoadingFragment, val action: MusicListAdapter, val kind: Int) : (Any?) -> Unit {

    fun showList(list: List<Any?>) {
        val i = this.kind
        if (i == 0) {
            if (!list.isEmpty()) {
                CoroutineHelpers.show(this.fragment.binding!!.clRecentlyPlayed)
                this.action.submitList(list.sortedWith(ItemComparator(11)))
                return
            } else {
                this.fragment.binding!!.clRecentlyPlayed.visibility = 8
                return
            }
        }
        if (i == 1) {
            if (!list.isEmpty()) {
                CoroutineHelpers.show(this.fragment.binding!!.clMostPlayed)
                this.action.submitList(list.sortedWith(ItemComparator(12)))
                return
            } else {
                this.fragment.binding!!.clMostPlayed.visibility = 8
                return
            }
        }
        if (list.isEmpty()) {
            this.fragment.binding!!.clFeaturedSongs.visibility = 8
            return
        }
        CoroutineHelpers.show(this.fragment.binding!!.clFeaturedSongs)
        val gridLayoutManager = this.fragment.binding!!.rvFeaturedSongs.layoutManager as GridLayoutManager
        val size = list.size
        // The span count follows the list size, capped at 3: one item gives 1 column, two give 2,
        // and three or more give 3.
        gridLayoutManager.spanCount = if (size != 1) (if (size != 2) 3 else 2) else 1
        this.action.submitList(CoroutineHelpers.toDisplayList(list))
    }

    override fun invoke(obj: Any?) {
        val i = this.kind
        if (i == 2) {
            val playlistWithSong = obj as PlaylistWithSong
            try {
                if (playlistWithSong.songs.isEmpty()) {
                    this.fragment.binding!!.clMyFavourite.visibility = 8
                    return
                }
                CoroutineHelpers.show(this.fragment.binding!!.clMyFavourite)
                val gridLayoutManager = this.fragment.binding!!.rvMyFavourite.layoutManager as GridLayoutManager
                // One favourite gets a single column, and any larger count gets two.
                gridLayoutManager.spanCount = if (playlistWithSong.songs.size != 1) 2 else 1
                val size = playlistWithSong.songs.size
                try {
                    // at most 20 favourite songs are shown on the home screen
                    this.action.submitList(if (size > 20) playlistWithSong.songs.subList(0, 20) else playlistWithSong.songs)
                    return
                } catch (unused: Exception) {
                    return
                }
            } catch (unused2: Exception) {
                return
            }
        }
        // Kinds other than 2 expect a List here, so any other payload throws ClassCastException.
        showList(obj as List<Any?>)
    }
}
