/*
 * Suspends until the lifecycle is destroyed or the caller is cancelled. While suspended, an
 * observer starts the block each time the lifecycle reaches the state and cancels it when the
 * lifecycle drops below the state. The refs let the finally block reach the current job and the
 * observer after either exit.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

suspend fun Lifecycle.repeatOnLifecycleState(
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // An already destroyed lifecycle would never deliver ON_DESTROY, so the call returns at once.
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    val dispatchingBlock: Ref.ObjectRef<Job?> = Ref.ObjectRef()
    val observer: Ref.ObjectRef<LifecycleEventObserver?> = Ref.ObjectRef()
    try {
        // INITIALIZED and DESTROYED give no start event, so the block never launches and only
        // ON_DESTROY or cancellation ends the wait.
        suspendCancellableCoroutine<Unit> { continuation ->
            val startWorkEvent: Lifecycle.Event? = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                else -> null
            }
            // For example, STARTED maps to ON_START and ON_STOP, and RESUMED maps to ON_RESUME and
            // ON_PAUSE.
            val cancelWorkEvent: Lifecycle.Event? = Lifecycle.Event.downFrom(state)
            val mutex = Mutex(false)

            val lifecycleObserver = LifecycleBlockObserver(
                startWorkEvent,
                dispatchingBlock,
                scope,
                cancelWorkEvent,
                continuation,
                mutex,
                block
            )
            observer.element = lifecycleObserver
            // LifecycleRegistry replays the events up to the current state, so an already STARTED
            // lifecycle launches the block immediately.
            this@repeatOnLifecycleState.addObserver(lifecycleObserver)
        }
    } finally {
        // This runs on both resumption and cancellation, so no job or observer outlives the call.
        dispatchingBlock.element?.cancel()
        observer.element?.let { removeObserver(it) }
    }
}
