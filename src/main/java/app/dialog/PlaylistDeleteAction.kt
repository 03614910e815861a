package app.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Confirm action of the "delete playlist" sheet: runs DeletePlaylistAction in the host activity's
 * scope, since the playlist sheet itself is already dismissed when the user confirms.
 */
class PlaylistDeleteAction(private val fragment: PlaylistDetailDialog) : () -> Unit {
    private val activity = fragment.activity

    override fun invoke() {
        activity?.lifecycleScope?.launch { DeletePlaylistAction(fragment) }
    }
}
