/*
 * Shows each scanned song's path in turn in the scan screen's subtitle, one every 100 ms, and
 * starts again from the first song after the last. The loop never ends by itself: it runs until
 * its coroutine is cancelled, which takes effect at the delay.
 */
package app.scan

import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.setting.ScanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ui.binding.AnimatedRadioBinding

internal suspend fun updateSongPaths(songs: List<Song>, activity: ScanActivity) {
    while (true) {
        for (song in songs) {
            (activity.getBinding() as AnimatedRadioBinding).subtitleText.text = song.path
            delay(100)
        }
    }
}

/**
 * The path display as the coroutine block ScanActivity launches. The continuation argument is not
 * used.
 */
class SongPathUpdater(
    private val songs: List<Song>,
    private val activity: ScanActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSongPaths(songs, activity)
}
