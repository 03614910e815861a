/*
 * Adds the videoId of every video in the set to the caller's ids list, then awaits
 * MarkVideosDeleted on Dispatchers.IO with that list. The list is appended to, not cleared, so any
 * ids already in it are passed along too.
 */
package app.sync

import app.media.data.MarkVideosDeleted
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashSet

class CollectVideoIds(private val videos: HashSet<Video>, private val ids: MutableList<Long>) {
    suspend operator fun invoke() {
        for (video in videos) {
            ids.add(video.videoId)
        }
        val videoIds = ids
        withContext(Dispatchers.IO, MarkVideosDeleted(videoIds, null) as suspend CoroutineScope.() -> Any?)
    }
}
