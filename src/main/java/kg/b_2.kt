/*
 * Ignores the Throwable it receives. For kind 0 it passes the waiter's q to the semaphore's e. Any
 * other kind first sets q through d_2.h on that semaphore, then makes the same call.
 */
package kg

internal class b_2(
    private val semaphore: d_2,
    private val waiter: c_2,
    private val kind: Int)  :  Function1<Throwable?, Unit> {

    override operator fun invoke(cause: Throwable?) {
        when(kind) {
            0 -> this.semaphore.e(this.waiter.q)
            else -> {
                d_2.h.set(semaphore, this.waiter.q)
                semaphore.e(this.waiter.q)
            }
        }
    }

}
