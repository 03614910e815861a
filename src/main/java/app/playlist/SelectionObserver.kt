/*
 * Reacts to changes on the playlist manage screen, with kind choosing the behaviour. Kind 0 treats
 * each value as a selection event and syncs the check-all icon, the activity's songs field and the
 * delete menu item. Any other kind takes a playlist list, replaces the screen's items and
 * resubmits them to the adapter. Both paths end by writing the selected count into the toolbar
 * title.
 */
package app.playlist

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity

class SelectionObserver(
    private val activity: PlaylistManageActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // The received Playlist is only cast; the selection state itself is read from the
                // adapter.
                val playlist = it as Playlist
                val binding = activity.getBinding()
                binding.ivCheckAll.setImageResource(
                    if (activity.adapter.areAllSelected()) R.drawable.ic_check_icon else R.drawable.ic_uncheck
                )
                activity.songs = activity.adapter.selectedPlaylists as List<Playlist>
                if (activity.songs.isNotEmpty()) {
                    binding.toolbar.menu.findItem(R.id.delete).isVisible = true
                    // Delete is only enabled when every selected playlist is of type 5
                    binding.toolbar.menu.findItem(R.id.delete)
                        .setEnabled(activity.songs.count { (it as Playlist).type != 5 } == 0)
                } else {
                    binding.toolbar.menu.findItem(R.id.delete).isVisible = false
                }
                activity.getBinding().toolbar.title = activity.songs.size.toString() + " " + activity.getString(R.string.selected)
            }
            else -> {
                val songs = it as List<Playlist>
                val items = activity.items
                if (items.isNotEmpty()) {
                    items.clear()
                }
                items.addAll(songs)
                activity.adapter.submitList(items.toList())
                // The count comes from activity.songs, not from the reloaded list, so it still
                // reflects the current selection.
                activity.getBinding().toolbar.title = activity.songs.size.toString() + " " + activity.getString(R.string.selected)
            }
        }
    }
}
