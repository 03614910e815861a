/*
 * Combines the first video set read through VideoListFlow with the sets emitted by VideoLoader.
 * Each pair goes to SyncPlaylistsTask with kind 1, and runSync's result is cast to List<Video>.
 * Only the first combined result reaches callback. Upstream work runs on Dispatchers.IO, and the
 * empty collect only drives the flow.
 */
package app.sync

import android.content.Context
import app.media.data.VideoListFlow
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LoadVideosWithContext(
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val callback: (List<Video>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null completion, as for the other coroutine bodies.
    constructor(musicViewModel: MusicViewModel, context: Context, callback: (List<Video>) -> Unit, completion: Continuation<*>?) :
        this(musicViewModel, context, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // A new flag is made on each call, so callback fires at most once per invoke.
        val continuation = AtomicBoolean(false)
        val repo = musicViewModel.repository
        // take(1) keeps a single database snapshot, so every later combined value comes from a new
        // loader emission paired with that same snapshot.
        val flow = withContext(Dispatchers.IO, VideoListFlow(2, null) as suspend CoroutineScope.() -> Flow<HashSet<Video>>).take(1)
        val videos = kotlinx.coroutines.flow.flow { VideoLoader(context, repo)(this) }
        val combined = combine(flow, videos, SyncPlaylistsTask(musicViewModel, 1)::runSync)
            .flowOn(Dispatchers.IO)
        combined.onEach { if (continuation.compareAndSet(false, true)) callback(it as List<Video>) }
            .collect { }
    }
}
