/*
 * Reacts to lifecycle events on behalf of repeatOnLifecycleState. The start event launches the
 * block in the parent scope under the mutex and stores the job in the shared ref. The cancel event
 * cancels and clears that job, and ON_DESTROY resumes the suspended caller.
 */
package androidx.lifecycle

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class LifecycleBlockObserver(
    private val startEvent: Lifecycle.Event?,
    private val dispatchingBlockRef: Ref.ObjectRef<Job?>,
    private val parentScope: CoroutineScope,
    private val cancelEvent: Lifecycle.Event?,
    private val context: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A later start event overwrites the ref, and the mutex makes the new run wait until the
        // cancelled one unlocks.
        if (event == startEvent) {
            dispatchingBlockRef.element =
                parentScope.launch { runLocked(mutex, block) }
            return
        }
        // There is no return here, so with CREATED the cancel event is ON_DESTROY and both this
        // branch and the resume run.
        if (event == cancelEvent) {
            dispatchingBlockRef.element?.cancel()
            dispatchingBlockRef.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            context.resume(Unit)
        }
    }
}
