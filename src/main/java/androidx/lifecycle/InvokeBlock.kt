/*
 * Runs the block with this scope as its receiver, then returns.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}
