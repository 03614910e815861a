/*
 * Takes a list delivered as a callback and shows it in one home-screen section. Kind 0 drives the
 * featured artists block and any other kind the featured albums block. A non-empty list makes the
 * block visible and goes to the adapter, while an empty one sets the block to GONE.
 */
package app.ui

import app.ui.list.AlbumArtistAdapter
import helpers.CoroutineHelpers

class HomeAlbumArtistListener(val fragment: SkeletonLoadingFragment, val action: AlbumArtistAdapter, val kind: Int) : (Any?) -> Unit {

    fun showList(list: List<Any?>) {
        if (this.kind != 0) {
            if (!list.isEmpty()) {
                CoroutineHelpers.show(this.fragment.binding!!.clFeaturedAlbums)
                this.action.submitList(list as List<Any>)
                return
            } else {
                this.fragment.binding!!.clFeaturedAlbums.visibility = 8
                return
            }
        }
        if (!list.isEmpty()) {
            CoroutineHelpers.show(this.fragment.binding!!.clFeaturedArtists)
            this.action.submitList(list as List<Any>)
        } else {
            this.fragment.binding!!.clFeaturedArtists.visibility = 8
        }
    }

    override fun invoke(obj: Any?) {
        showList(obj as List<Any?>)
    }
}
