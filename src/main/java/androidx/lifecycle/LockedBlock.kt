/*
 * Runs a block while holding the mutex, so that runs sharing the mutex never overlap.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

suspend fun CoroutineScope.runLocked(
    mutex: Mutex,
    block: suspend CoroutineScope.() -> Unit
) {
    mutex.lock()
    try {
        // coroutineScope waits for every child the block launches before the unlock in finally.
        coroutineScope {
            invokeBlock(block)
        }
    } finally {
        mutex.unlock()
    }
}
