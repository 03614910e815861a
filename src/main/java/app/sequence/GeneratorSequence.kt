package app.sequence

/**
 * A sequence whose first value comes from [getInitialValue] and each later one from
 * [getNextValue] applied to the previous; the first null ends it. It can be iterated once per
 * [iterator] call.
 */
class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    fun c(): T? = getInitialValue()

    fun b(previous: T): T? = getNextValue(previous)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
