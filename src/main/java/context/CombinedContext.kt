/*
 * Stores a coroutine context as a left-leaning linked list: each node holds one element and
 * everything added before it in left, ending in a single element. Lookups, equality and removal
 * walk from the newest element toward the oldest, while fold visits them oldest first. On
 * serialization the node replaces itself with a flat array of its elements.
 */
package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import context.c_2

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var obj = this
        while (true) {
            val result = obj.element[key]
            if (result != null) {
                return result
            }

            val next = obj.left
            if (next !is CombinedContext) {
                return next[key]
            }

            obj = next
        }
    }

    fun size(): Int {
        var obj: CombinedContext = this
        // This node plus a non-node tail count as 2, and each further node in left adds one, so c
        // over (b over a) yields 3.
        var result = 2
        while (true) {
            obj = obj.left as? CombinedContext ?: return result
            result++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Matching is by key lookup in other, so the same elements in any order compare equal, and
        // hashCode, a sum over elements, likewise ignores order.
        if (other !is CombinedContext || other.size() != size()) {
            return false
        }
        var obj = this
        while (true) {
            val element = obj.element
            if (other[element.key] != element) {
                return false
            }

            val next = obj.left
            if (next !is CombinedContext) {
                // The tail is expected to be an Element; any other context makes this cast throw.
                next as CoroutineContext.Element
                return other[next.key] == next
            }

            obj = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun toString(): String {
        return "[" + fold("", ContextFolder) + "]"
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val element = element
        if (element[key] != null) {
            return left
        } else {
            val result = left.minusKey(key)
            return when {
                // Returning this when the key was absent avoids new nodes, and an emptied tail
                // collapses to the bare element.
                result === left -> this
                result === EmptyCoroutineContext -> element
                else -> CombinedContext(element, result)
            }
        }
    }

    // Serializes as a flat array of its elements.
    private fun writeReplace(): Any {
        val destination = arrayOfNulls<CoroutineContext>(size())

        var index = 0
        fold(Unit) { _, element ->
            destination[index++] = element
        }

        if (index != destination.size) {
            throw IllegalStateException("Check failed.".toString())
        } else {
            return c_2(destination)
        }
    }
}
