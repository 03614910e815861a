/*
 * Splits the old and new video sets into old-only and new-only parts and records the new-only list
 * in duration. It then launches CollectVideoDbIds and SaveMissingVideos in the scope without
 * awaiting them.
 */
package app.sync

import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashSet
import kotlin.jvm.internal.Ref

class DiffVideoSets(
    private val oldIds: HashSet<Video>,
    private val newIds: HashSet<Video>,
    private val duration: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val oldSet = oldIds.toSet()
        val newSet = newIds.toSet()
        if (oldSet == newSet) return

        // With old {A,B} and new {B,C}, toDelete is {A} and toInsert is {C}.
        val toDelete = HashSet<Video>(oldIds.toSet() - newIds.toSet())
        val toInsert = HashSet<Video>(newIds.toSet() - oldIds.toSet())
        val pending = mutableListOf<Int>()

        duration.element = toInsert.toList()
        scope.launch { CollectVideoDbIds(toDelete, pending).invoke() }
        // oldIds is passed whole, so SaveMissingVideos sees an empty old set only when there were
        // no videos before.
        scope.launch { SaveMissingVideos(oldIds, toInsert).invoke() }
    }
}
