package app.scan

import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.setting.ScanActivity
import kotlinx.coroutines.delay

internal suspend fun updateSongPaths(songs: List<Song>, activity: ScanActivity) {
    // Shows each path for 100 ms, repeating until the coroutine is cancelled.
    while (true) {
        for (song in songs) {
            activity.getBinding().subtitleText.text = song.path
            delay(100)
        }
    }
}
