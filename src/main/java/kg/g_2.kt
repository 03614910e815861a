/*
 * Creates a SemaphoreSegment from the id and previous segment, passing 0.
 */
package kg

internal object g_2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }

}
