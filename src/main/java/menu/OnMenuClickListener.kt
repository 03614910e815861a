package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.dialog.RingtoneConfirmDialog
import app.playlist.ManageSelectionDeleter
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.playlist.PlaylistManageActivity
import kotlinx.coroutines.launch

/**
 * Toolbar menu of a screen. Kind 22 (playlist management): Delete asks for confirmation, then
 * deletes the selected playlists.
 */
class OnMenuClickListener(
    private val kind: Int,
    private val target: Any,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            else -> {
                val activity = target as PlaylistManageActivity
                if (item.itemId != R.id.delete) return false
                val onConfirm: () -> Unit = {
                    activity.lifecycleScope.launch { ManageSelectionDeleter(activity) }
                }
                // 2 | 4 | 0x20: no plain or styled message and no cancel action.
                RingtoneConfirmDialog(
                    activity.getString(R.string.playlist_delete),
                    null,
                    null,
                    activity.getString(R.string.delete),
                    onConfirm,
                    null,
                    38,
                ).show(activity.supportFragmentManager, "delete playlists")
                return true
            }
        }
    }
}
