package app.player.flow

import app.dialog.PlaylistEditDialog
import app.ui.RecyclerListFragment

/**
 * The "create new playlist" entry of the Playlists tab ([kind] 9): opens the create-playlist
 * sheet, as the tab's add button does.
 */
class ItemClickHandler(private val kind: Int, private val fragment: RecyclerListFragment) : () -> Unit {
    override fun invoke() {
        PlaylistEditDialog(null, null).show(fragment.childFragmentManager, "create playlist")
    }
}
