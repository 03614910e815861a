/*
 * Routes a tap in a header sheet to one action, chosen by the integer given at construction, using
 * the album, artist or other object held by the owner fragment. Most actions collect songs via
 * HeaderFragment.collectSongs and then dismiss the sheet, while the edit and cover actions leave
 * it open.
 */
package app.dialog

import android.view.View
import events.PlaylistChangedEvent
import helpers.MediaControllerProvider
import helpers.CurrentSongHolder
import app.playback.PlayQueueHelper
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.player.PlayerActivity
import helpers.DispatcherProvider

class PlayerMoreClickListener(private val owner: HeaderFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Replaces the shared queue. The holder is reset, the queue is cleared and refilled
            // with the collected songs, index 0 is selected, and a PlaylistChangedEvent is posted.
            // The player screen is started before these steps.
            0 -> {
                val songs = HeaderFragment.collectSongs(owner.bean)
                PlayerActivity.start(owner.requireActivity())
                CurrentSongHolder.reset()
                CurrentSongHolder.queue.clear()
                CurrentSongHolder.queue.addAll(songs)
                CurrentSongHolder.setIndex(0)
                DispatcherProvider.get().post(PlaylistChangedEvent(true))
                owner.dismiss()
            }
            // Codes 1 and 3 differ only in the boolean passed to enqueue.
            1 -> {
                val songs = HeaderFragment.collectSongs(owner.bean)
                PlayQueueHelper.enqueue(songs, owner.requireActivity(), true)
                owner.dismiss()
            }
            2 -> {
                AddToPlaylistDialog(HeaderFragment.collectSongs(owner.bean)).show(owner.parentFragmentManager, "add to playlist")
                owner.dismiss()
            }
            3 -> {
                val songs = HeaderFragment.collectSongs(owner.bean)
                PlayQueueHelper.enqueue(songs, owner.requireActivity(), false)
                owner.dismiss()
            }
            4 -> {
                // Only sourceType 1 (album) and 2 (artist) are handled, and any other value does
                // nothing. The cast throws if bean is not of the matching type.
                when (owner.sourceType) {
                    1 -> EditInfoLauncher.editAlbum(owner.requireActivity(), owner.coverPickLauncher, owner.bean as Album)
                    2 -> EditInfoLauncher.editArtist(owner.requireActivity(), owner.coverPickLauncher, owner.bean as Artist)
                }
            }
            5 -> MediaControllerProvider.selectAlbumCover(owner.requireActivity(), owner.imagePickLauncher, owner.bean as Album)
            else -> {
                // Any code not listed above lands here. A null onItemSelected is skipped, but the
                // sheet is still dismissed.
                owner.onItemSelected?.invoke(owner.bean)
                owner.dismiss()
            }
        }
    }
}
