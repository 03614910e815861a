/*
 * Two ways to react when a playlist is tapped in AddToPlaylistDialog, typed as (Playlist) -> Unit
 * so an instance can serve as a click callback; invoke just forwards to onPlaylistClicked.
 * AddSongs leaves dismissal and the toast to AddSongsToPlaylistJob, while AddToPlaylist does them
 * itself right after launching PlaylistSongsInsertJob.
 */
package app.dialog

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.launch

sealed class PlaylistClickHandler(
    protected val dialog: AddToPlaylistDialog,
) : Function1<Playlist, Unit> {

    class AddSongs(
        dialog: AddToPlaylistDialog
    ) : PlaylistClickHandler(dialog) {
        override fun onPlaylistClicked(playlist: Playlist) {
            dialog.lifecycleScope.launch {
                AddSongsToPlaylistJob(dialog, playlist)
            }
        }
    }

    class AddToPlaylist(
        dialog: AddToPlaylistDialog
    ) : PlaylistClickHandler(dialog) {
        override fun onPlaylistClicked(playlist: Playlist) {
            dialog.lifecycleScope.launch {
                PlaylistSongsInsertJob(dialog, playlist)
            }

            // launch does not wait for the job, so the dialog closes and the toast shows whatever
            // the job's outcome.
            dialog.dismiss()
            Toast.makeText(dialog.requireContext(), R.string.added_to_playlist, Toast.LENGTH_SHORT).show()
        }

    }

    override fun invoke(playlist: Playlist) {
        onPlaylistClicked(playlist)
    }

    protected abstract fun onPlaylistClicked(playlist: Playlist)
}
