/*
 * Drives a one-argument suspending block through a state machine kept in label. The block receives
 * this runner as its continuation, so a suspended block resumes here at label 1, and that resumed
 * value becomes the runner's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as g_2

// Runs [block] on the first resumption and passes the result through on the second.
@Suppress("UNCHECKED_CAST")
class CoroutineRunner(
  val receiver: Any?,
  completion: Continuation<*>,
  val block: suspend (Any?) -> Any?
) : g_2(completion as Continuation<Any?>) {
  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    return when (label) {
      0 -> {
        label = 1
        // A failure this runner was resumed with is rethrown instead of starting the block.
        result.getOrThrow()
        (block as (Any?, Continuation<Any?>) -> Any?)(receiver, this)
      }
      1 -> {
        label = 2
        result.getOrThrow()
      }
      else -> throw IllegalStateException("This coroutine had already completed")
    }
  }
}
