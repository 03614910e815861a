/*
 * Wraps a function as a LiveData Observer that passes each value straight to it, and bases
 * equality and hashing on that function so that two adapters around one function compare equal.
 */
package app.click

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackAdapter<T>(
    private val callback: (T) -> Any?
) : Observer<T>, FunctionAdapter {
    /** kind is the R8 class-merge id the callers pass; it selects nothing. */
    constructor(kind: Int, callback: (T) -> Any?) : this(callback)

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Any other Observer that is also a FunctionAdapter is equal when it wraps an equal function.
     */
    override fun equals(other: Any?): Boolean {
        return if (
            other is Observer<*>
            && other is FunctionAdapter
        ) {
            callback == other.functionDelegate
        } else false
    }

    override fun hashCode() = callback.hashCode()
}
