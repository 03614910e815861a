package coroutines.job

import coroutines.internal.LinkedListNode
import coroutines.internal.RemovedMarker
import functions.Callback

/**
 * Handler node that is kept in a job's state or in the job's handler list.
 */
public abstract class JobListNode : LinkedListNode(), Disposable, IncompleteState, Callback {

    public lateinit var job: BaseJob

    /**
     * A lone node holds no handler list of its own.
     */
    public final override fun list(): HandlerList? = null

    /**
     * Removes this node from the job's state or from the handler list it is linked into.
     */
    public final override fun dispose() {
        val parentJob = job
        while (true) {
            val state = parentJob.currentState()
            // When the state is not a single node, this node can only be in a handler list or
            // already gone.
            if (state !is JobListNode) {
                // the job keeps its handlers in a list: unlink this node from it
                if (state is IncompleteState && state.list() != null) {
                    while (true) {
                        val next = rawNext()
                        // A removed marker as next means this node was already removed, and a
                        // self-link means it is not linked in.
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val nextNode = next as LinkedListNode
                        // Marker objects are cached per node, so retries reuse one marker instead
                        // of making new ones.
                        var removed = LinkedListNode.REMOVED_REF.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            LinkedListNode.REMOVED_REF.lazySet(nextNode, removed)
                        }
                        do {
                            // Swapping next for the marker logically removes this node.
                            // finishRemoval then unlinks it.
                            if (LinkedListNode.NEXT.compareAndSet(this, next, removed)) {
                                nextNode.finishRemoval()
                                return
                            }
                            // retry while the next reference is still unchanged
                        } while (LinkedListNode.NEXT.get(this) === next)
                    }
                }
                return
            }
            // this node is the job's single handler; give up if another node replaced it
            if (state !== this) return
            do {
                // A single handler is dropped by resetting the state to the empty active state. If
                // the state changes mid-way, the outer loop reads it again.
                if (BaseJob.STATE.compareAndSet(parentJob, state, CoroutineUtils.EMPTY_ACTIVE)) return
            } while (BaseJob.STATE.get(parentJob) === state)
        }
    }

    public final override val isActive: Boolean
        get() = true

    public open val parent: JobHandle
        get() = job

    public abstract fun handle(cause: Throwable?)

    public final override fun toString(): String =
        "${javaClass.simpleName}@${CoroutineUtils.hexAddress(this)}[job@${CoroutineUtils.hexAddress(job)}]"
}
