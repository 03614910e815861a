/*
 * Supplies two folding functions for CombinedContext: one joins element strings for toString, the
 * other adds an element while keeping any continuation interceptor outermost.
 */
package context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ContextFolder : (String, CoroutineContext.Element) -> String {
    /**
     * For elements a then b the accumulator goes from empty to "a" to "a, b".
     */
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}

// Adds [element] to [acc], moving any continuation interceptor to the end.
object ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
            return element
        }
        val interceptor = removed[ContinuationInterceptor]
        return if (interceptor == null) {
            CombinedContext(element, removed)
        } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) {
                CombinedContext(interceptor, element)
            } else {
                CombinedContext(interceptor, CombinedContext(element, left))
            }
        }
    }
}
