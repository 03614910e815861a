package app.sync

import android.content.Context
import app.collectors.VideoSyncCollector
import app.loading.LoadStateAction
import app.media.data.VideoListFlow
import com.oblator.mp3musicplayer.bean.Video
import gg.h_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LoadVideosSync(
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val videos: List<Video>,
    private val callback: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new flag is made on each call and handed to LoadStateAction.
        val continuation = AtomicBoolean(false)
        val repo = musicViewModel.repository
        // This value is resolved on the IO dispatcher before combining starts.
        val flow = withContext(Dispatchers.IO, VideoListFlow(2, null))
        val loaded = kotlinx.coroutines.flow.flow(VideosByBucketLoader(videos, context, repo, null))
        // combine waits until both flows have emitted once. After that it calls runSync with the
        // latest pair each time either flow emits. Kind 0 routes to fetchArtists.
        val combined = combine(flow, loaded, SyncPlaylistsTask(musicViewModel, 0)::runSync)
            .flowOn(Dispatchers.IO)
        h_2(combined, LoadStateAction(continuation, callback, null, 1))
            .collect(VideoSyncCollector(musicViewModel, 4, scope))
    }
}
