package app.lyrics

import android.widget.SeekBar
import app.media3.MediaUtils
import app.ui.binding.FragmentLyricsBinding

/**
 * Seek bar of the lyrics page (progress in milliseconds): dragging updates the time text, and
 * releasing seeks the player. The kind is kept for the caller's code only.
 */
class LyricsSeekBarListener(
    private val fragment: LyricsFragment,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val binding = fragment.binding as FragmentLyricsBinding? ?: return
        binding.positionText.text = MediaUtils.formatDuration(progress / 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.mediaControllerManager.player?.seekTo(seekBar.progress.toLong())
    }
}
