package app.ui

import android.content.Intent
import android.view.View
import com.oblator.mp3musicplayer.setting.ScanActivity
import helpers.CurrentSongHolder

/**
 * Buttons of a Library page: [kind] 0 is the locate button, which scrolls the songs list to the
 * playing song, flashes its row and hides itself; any other kind is the empty state's Scan button.
 */
class ClickListener(private val fragment: SongListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val current = CurrentSongHolder.currentSong() ?: return
                // List positions are offset by one from the song indices, as in
                // updateLocationButton.
                val position = fragment.songs2.indexOfFirst { it.songId == current.songId } + 1
                fragment.layoutManager.scrollToPositionWithOffset(position, 0)
                // The playing row flashes its location mark once (LocationAnimatorListener).
                fragment.songAdapter?.let {
                    it.locationAnimEnabled = true
                    it.notifyItemChanged(position)
                }
                fragment.binding!!.ivLocation.visibility = View.GONE
            }
            else -> fragment.startActivity(Intent(fragment.requireActivity(), ScanActivity::class.java))
        }
    }
}
