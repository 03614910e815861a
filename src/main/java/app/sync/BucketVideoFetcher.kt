/*
 * Runs ResetVideoPlayCountsCoroutine for the held bucket ids on the IO dispatcher and suspends the
 * caller until it completes.
 */
package app.sync

import app.media.data.ResetVideoPlayCountsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class BucketVideoFetcher(bucketIds: List<String>) {
    val bucketIds: List<String> = bucketIds

    suspend fun CoroutineScope.fetch() {
        withContext(Dispatchers.IO, ResetVideoPlayCountsCoroutine(bucketIds, null) as suspend CoroutineScope.() -> Any?)
    }
}
