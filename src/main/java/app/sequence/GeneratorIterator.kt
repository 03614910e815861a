package app.sequence

/**
 * The first value comes from c() and each later one from b(previous). The first null ends
 * iteration.
 */
class GeneratorIterator<T: Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // -2 before the first value, -1 after a value was taken, 0 when exhausted, 1 when a value is ready.
    private var nextState: Int = -2
    private var nextItem: T? = null

    fun calcNext() {
        // nextItem!! holds here because state -1 is set only after a non-null value was handed
        // out.
        nextItem = if (nextState == -2) sequence.c() else sequence.b(nextItem!!)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as T
        nextState = -1
        return result
    }

    /**
     * This computes ahead only once, so repeated calls do not advance.
     */
    override fun hasNext(): Boolean {
        if (nextState < 0)
            calcNext()
        return nextState == 1
    }
}
