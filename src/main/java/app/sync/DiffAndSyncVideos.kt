/*
 * Compares the old and new video sets and returns at once if they are equal. Otherwise it stores
 * the full new list in duration and starts two jobs in the given scope without waiting for them:
 * old-only videos go to CollectVideoIds, and every new video goes to DeleteStaleVideos.
 */
package app.sync

import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashSet
import kotlin.jvm.internal.Ref

class DiffAndSyncVideos(
    private val oldIds: HashSet<Video>,
    private val newIds: HashSet<Video>,
    private val duration: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val oldSet = oldIds.toSet()
        val newSet = newIds.toSet()
        if (oldSet == newSet) return

        val toDelete = HashSet<Video>(oldIds)
        val toInsert = HashSet<Video>(newIds)
        // With old {A,B} and new {B,C}, toKeep is {A}, while toInsert stays {B,C}.
        val toKeep = HashSet<Video>(toDelete.toSet() - toInsert.toSet())
        val pending = mutableListOf<Long>()
        val keep = mutableListOf<Long>()

        duration.element = newIds.toList()
        scope.launch { CollectVideoIds(toKeep, pending).invoke() }
        scope.launch { DeleteStaleVideos(toInsert, keep).invoke() }
    }
}
