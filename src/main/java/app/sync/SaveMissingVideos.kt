/*
 * Saves new videos. When the old set is empty, the whole new set goes to InsertListAndReturnIds as
 * one list; otherwise each video goes through InsertVideoCoroutine in turn. Every call runs on
 * Dispatchers.IO and is awaited before the next.
 */
package app.sync

import app.media.data.InsertVideoCoroutine
import app.media.data.InsertListAndReturnIds
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashSet

class SaveMissingVideos(
    private val oldVideos: HashSet<Video>,
    private val newVideos: HashSet<Video>,
) {
    suspend operator fun invoke() {
        if (oldVideos.isEmpty()) {
            val videos = newVideos.toList()
            withContext(Dispatchers.IO, InsertListAndReturnIds(videos, null) as suspend CoroutineScope.() -> Any?)
            return
        }
        for (video in newVideos) {
            withContext(Dispatchers.IO, InsertVideoCoroutine(video, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
