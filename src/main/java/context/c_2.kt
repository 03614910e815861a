package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Serialized form of a CombinedContext: its elements, joined again when read back. */
class c_2(val elements: Array<CoroutineContext?>) : Serializable {

    private fun readResolve(): Any =
        elements.fold(EmptyCoroutineContext as CoroutineContext) { acc, element -> acc + element!! }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
