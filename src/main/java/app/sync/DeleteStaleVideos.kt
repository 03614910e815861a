/*
 * Walks the given videos one at a time. If PlaylistExistsCoroutine reports true for a video's
 * videoId, that id joins the caller's list; otherwise the video goes to InsertVideoCoroutine. Once
 * the loop ends, the collected list goes to RestoreVideosByIds. Each database step runs on
 * Dispatchers.IO and is awaited in order.
 */
package app.sync

import app.media.data.RestoreVideosByIds
import app.media.data.InsertVideoCoroutine
import app.media.data.PlaylistExistsCoroutine
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashSet

class DeleteStaleVideos(
    private val videosToKeep: HashSet<Video>,
    private val list: MutableList<Long>,
) {
    suspend operator fun invoke() {
        for (video in videosToKeep) {
            val videoId = video.videoId
            val exists = withContext(Dispatchers.IO, PlaylistExistsCoroutine(videoId, null) as suspend CoroutineScope.() -> Boolean)
            if (exists) {
                list.add(video.videoId)
            } else {
                withContext(Dispatchers.IO, InsertVideoCoroutine(video, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        withContext(Dispatchers.IO, RestoreVideosByIds(list, null) as suspend CoroutineScope.() -> Any?)
    }
}
