package app.click

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackAdapter<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two adapters are equal when they wrap the same callback, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (
            other is Observer<*>
            && other is FunctionAdapter
        ) {
            callback == (other as CallbackAdapter<*>).callback
        } else false
    }

    override fun hashCode() = callback.hashCode()
}
