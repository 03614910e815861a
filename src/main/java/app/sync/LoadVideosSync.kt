package app.sync

import android.content.Context
import app.media.data.VideoListFlow
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LoadVideosSync(
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val videos: List<String>,
    private val callback: (List<Video>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null completion, as for the other coroutine bodies.
    constructor(musicViewModel: MusicViewModel, context: Context, videos: List<String>, callback: (List<Video>) -> Unit, completion: Continuation<*>?) :
        this(musicViewModel, context, videos, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // A new flag is made on each call, so callback runs once per call.
        val continuation = AtomicBoolean(false)
        val repo = musicViewModel.repository
        // This value is resolved on the IO dispatcher before combining starts.
        val flow = withContext(Dispatchers.IO, VideoListFlow(2, null) as suspend CoroutineScope.() -> Flow<HashSet<Video>>)
        val loaded = kotlinx.coroutines.flow.flow { VideosByBucketLoader(videos, context, repo)(this) }
        // combine waits until both flows have emitted once. After that it calls runSync with the
        // latest pair each time either flow emits. Kind 0 routes to fetchArtists.
        val combined = combine(flow, loaded, SyncPlaylistsTask(musicViewModel, 0)::runSync)
            .flowOn(Dispatchers.IO)
        combined.onEach { if (continuation.compareAndSet(false, true)) callback(it as List<Video>) }
            // The first diff is saved: the scan screen hears that the scan finished, and the sync
            // ends.
            .collect { musicViewModel.postResult(true); scope.cancel() }
    }
}
