package app.playlist

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.oblator.mp3musicplayer.playlist.PlaylistActivity

/**
 * Item listener of the playlist screen's more popup (R.menu.select_more_menu); the activity
 * handles sort, manage and delete playlist.
 */
class MoreMenuClickListener(private val activity: PlaylistActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onMenuItemSelected(item.itemId)
}
