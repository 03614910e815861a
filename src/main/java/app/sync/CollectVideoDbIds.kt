/*
 * Appends the videoDbId of every video in the set to the caller's ids list, then passes that whole
 * list to DeleteVideosByIds, which runs on Dispatchers.IO and is awaited before returning.
 */
package app.sync

import app.media.data.DeleteVideosByIds
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashSet

class CollectVideoDbIds(
    private val videos: HashSet<Video>,
    private val ids: MutableList<Int>,
) {
    suspend operator fun invoke() {
        for (video in videos) {
            ids.add(video.videoDbId)
        }
        withContext(Dispatchers.IO, DeleteVideosByIds(ids, null) as suspend CoroutineScope.() -> Any?)
    }
}
