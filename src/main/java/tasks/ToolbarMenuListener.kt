package tasks

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.dialog.AddToPlaylistDialog
import app.playback.PlayQueueHelper
import app.playlist.PlaybackController
import app.playlist.addSongsToPlaylist
import app.playlist.updateSelectionTitle
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity
import helpers.CurrentSongHolder
import helpers.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * Toolbar actions of the song selection screen on the checked songs: ok adds them to the screen's
 * playlist ([type] 1 and 11), play plays them, play next / add to queue put them in the play queue
 * (in the queue screen, [type] 2, the second one removes them from the queue), add opens the
 * add-to-playlist sheet, remove takes them out of the playlist and delete asks to delete them from
 * the device. [kind] only tells which toolbar it serves.
 */
class ToolbarMenuListener(
    private val activity: SelectSongsActivity,
    private val type: Int,
    private val kind: Int,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val selected = activity.getAdapter().getSelectedSongs()
        when (item.itemId) {
            R.id.ok -> activity.lifecycleScope.launch { addSongsToPlaylist(activity, type) }
            R.id.play -> activity.setEditMode(true)
            R.id.play_next -> PlayQueueHelper.enqueue(selected, activity, true)
            R.id.add_to_queue -> if (type == 2) {
                CurrentSongHolder.removeSongs(selected)
                PlaybackController.notifyQueueChanged(false, DispatcherProvider.getDefault())
            } else {
                PlayQueueHelper.enqueue(selected, activity, false)
            }
            R.id.add -> AddToPlaylistDialog(selected).show(activity.supportFragmentManager, "add to playlist")
            R.id.remove_playlist -> activity.lifecycleScope.launch { updateSelectionTitle(activity) }
            R.id.delete -> activity.confirmDelete(selected)
        }
        return true
    }
}
