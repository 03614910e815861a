package app.playback

import app.dialog.SongMoreDialog
import app.playlist2.PlaylistActionHandler
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.QueueActivity

/**
 * Callbacks for [QueueActivity], chosen by [mode].
 * mode 0: passes a song to [QueueActivity.addToPlaylist]
 * other modes: opens the more-options dialog for a song
 */
class QueueCallback(val activity: QueueActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be a Song; anything else throws.
                val binder = p1 as Song
                activity.addToPlaylist(listOf(binder))
            }

            else -> {
                // The dialog gets a mode-0 callback, which hands a Song it receives to
                // addToPlaylist, like the branch above.
                val moreDialog = SongMoreDialog(p1 as Song, true,
                    null, null, null,
                    PlaylistActionHandler(activity, 8,
                        p1), QueueCallback(activity, 0),
                    null, true, false)
                moreDialog.show(activity.supportFragmentManager, "show more")
            }
        }
    }

}
