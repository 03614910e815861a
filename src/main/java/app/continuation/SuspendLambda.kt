/*
 * Abstract base for suspend lambdas that joins the coroutine continuation base with a function
 * arity; it prints itself as a lambda only while it has no completion continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : CoroutineBase(completion), FunctionBase<Any?> {
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
