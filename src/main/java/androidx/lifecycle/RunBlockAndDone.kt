package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Runs the block `L` against a wrapper over `q` in the scope's context, then calls `N`.
internal suspend fun e_2.runBlockAndDone(scope: CoroutineScope) {
    val emitter = r0_2(q, scope.coroutineContext)
    L(emitter)
    // N runs only if L returns normally. An exception or cancellation skips it.
    N()
}
