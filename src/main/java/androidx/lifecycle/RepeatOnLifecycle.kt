/*
 * Moves onto the main dispatcher and delegates to repeatOnLifecycleState.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.repeatOnLifecycle(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // LifecycleRegistry requires observers to be added and removed on the main thread.
    withContext(Dispatchers.Main.immediate) {
        lifecycle.repeatOnLifecycleState(state, this@repeatOnLifecycle, block)
    }
}
