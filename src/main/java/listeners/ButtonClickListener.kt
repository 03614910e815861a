package listeners

import android.view.View
import app.playlist.RefreshSelectAllState
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity

/**
 * Select-all row of the song selection screen ([kind] 2): checks every song, or unchecks them all
 * when all are checked, then brings the icon, menu and title in line for the screen's [type].
 */
class ButtonClickListener(
    private val activity: SelectSongsActivity,
    private val type: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = activity.getAdapter()
        adapter.selectAll(!adapter.isAllSelected())
        RefreshSelectAllState(activity, type).invoke()
    }
}
