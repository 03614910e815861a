package app.lyrics

import android.widget.SeekBar
import app.media3.MediaUtils

/**
 * Seek bar of the player page (progress in milliseconds): dragging updates the time text, and
 * releasing seeks the player. The kind is kept for the caller's code only.
 */
class SeekBarListener(
    private val fragment: PlayerFragment,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val binding = fragment.binding ?: return
        binding.tvPlayTime.text = MediaUtils.formatDuration(progress / 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.mediaControllerManager.player?.seekTo(seekBar.progress.toLong())
    }
}
