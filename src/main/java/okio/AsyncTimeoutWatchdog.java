package okio;

import app.util.CoreUtils;

public final class AsyncTimeoutWatchdog {

    /**
     * Removes and returns the first node once it has timed out. Returns null after waiting for it,
     * and the head if the list stayed empty for the idle timeout.
     */
    public static AsyncTimeout takeNextTimedOut() throws InterruptedException {
        AsyncTimeout node = AsyncTimeout.getHead();
        CoreUtils.checkNotNull(node);
        AsyncTimeout first = AsyncTimeout.getNext(node);
        AsyncTimeout t = null;
        long startNanos = System.nanoTime();
        if (first == null) {
            // Empty list: the head is returned only if still empty after the full idle time;
            // otherwise null, so the caller checks again.
            AsyncTimeout.class.wait(AsyncTimeout.getIdleTimeoutMillis());
            AsyncTimeout head = AsyncTimeout.getHead();
            CoreUtils.checkNotNull(head);
            return AsyncTimeout.getNext(head) == null && System.nanoTime() - startNanos >= AsyncTimeout.getIdleTimeoutNanos() ? AsyncTimeout.getHead() : t;
        }
        long waitNanos = AsyncTimeout.remainingNanos(first, startNanos);
        if (waitNanos > 0) {
            // Splits nanos for wait(millis, nanos), e.g. 2,500,000 ns gives 2 ms plus 500,000 ns.
            long waitMillis = waitNanos / 1000000L;
            AsyncTimeout.class.wait(waitMillis, (int) (waitNanos - 1000000L * waitMillis));
            // Returns null rather than the node, since the list may have changed while waiting.
            return null;
        }
        AsyncTimeout head = AsyncTimeout.getHead();
        CoreUtils.checkNotNull(head);
        // Unlinks the first node, which has already timed out.
        AsyncTimeout.setNext(head, AsyncTimeout.getNext(first));
        AsyncTimeout.setNext(first, null);
        return first;
    }
}
