/*
 * Observes non-deleted videos, newest first, as a Room flow and forwards each emission to
 * musicViewModel.postError. The query has no bind arguments and is watched on the Video table, so
 * Room re-runs it whenever that table is invalidated. The result is wrapped in FlowWrapper, its
 * upstream is moved onto Dispatchers.IO, and it is collected in this coroutine.
 */
package app.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import flow.FlowWrapper
import app.media.data.MediaDaos
import app.media.data.VideoQueryCallable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class LoadAllVideos(private val musicViewModel: MusicViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers pass a trailing null completion, as for the other coroutine bodies.
    constructor(musicViewModel: MusicViewModel, completion: Continuation<*>?) : this(musicViewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val videoDao = MediaDaos.videoDao
        val sql = """SELECT * FROM Video WHERE isDelete=0 order by timeAdded desc"""
        val query = RoomSQLiteQuery.acquire(sql, 0)
        val videos = CoroutinesRoom.createFlow(
            videoDao.database as RoomDatabase,
            false,
            arrayOf("Video"),
            VideoQueryCallable(videoDao, query, 2),
        )
        FlowWrapper(videos, 7).flowOn(Dispatchers.IO)
            .collect { musicViewModel.postError(it) }
    }
}
