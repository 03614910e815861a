/*
 * Refreshes the select-songs screen after a selection change. It sets the check-all icon from the
 * adapter's all-selected state, updates the menu for the given position, and shows "<count>
 * selected" in the toolbar, with count taken from the adapter's selected songs.
 */
package app.playlist

import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import app.ui.binding.SelectSongsActivityBinding

class RefreshSelectAllState(private val activity: SelectSongsActivity, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        val icon = if (activity.getAdapter().isAllSelected()) {
            R.drawable.ic_check_icon
        } else {
            R.drawable.ic_uncheck
        }
        (activity.binding as SelectSongsActivityBinding).ivCheckAll.setImageResource(icon)
        // The position is passed unchanged to updateMenuForType.
        activity.updateMenuForType(position)
        (activity.binding as SelectSongsActivityBinding).toolbar.title =
            "${activity.getAdapter().getSelectedSongs().size} ${activity.resources.getString(R.string.selected)}"
    }
}
