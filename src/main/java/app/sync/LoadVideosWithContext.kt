package app.sync

import android.content.Context
import app.collectors.ResultCollector
import app.loading.LoadStateAction
import app.media.data.VideoListFlow
import gg.h_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LoadVideosWithContext(
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val callback: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new flag is made on each call, so separate runs do not share it.
        val continuation = AtomicBoolean(false)
        val repo = musicViewModel.repository
        val flow = withContext(Dispatchers.IO, VideoListFlow(2, null))
        val videos = kotlinx.coroutines.flow.flow(VideoLoader(context, repo, null))
        // Kind 1 routes runSync to fetchUnion. flowOn moves the loaders and runSync onto IO, while
        // collection stays in the caller's context.
        val combined = combine(flow, videos, SyncPlaylistsTask(musicViewModel, 1)::runSync)
            .flowOn(Dispatchers.IO)
        h_2(combined, LoadStateAction(continuation, callback, null, 2))
            .collect(ResultCollector(6, scope))
    }
}
