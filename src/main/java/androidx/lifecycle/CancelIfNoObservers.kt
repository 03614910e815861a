package androidx.lifecycle

import kotlinx.coroutines.delay

// Waits `i` milliseconds, then cancels and clears the job in `O` once the count in `q` is zero or less.
internal suspend fun e_2.cancelIfNoObservers() {
    delay(i)
    // The count is read after the delay, so a count raised during the wait keeps the job.
    if (q.c <= 0) {
        O?.cancel()
        O = null
    }
}
