/*
 * A cancellation that records the collector for which a flow stopped early. fillInStackTrace
 * captures no frames and sets an empty trace, which keeps throwing it cheap.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortedException extends CancellationException {
    /**
     * Being transient, the collector is left out when the exception is serialized.
     */
    public final transient FlowCollector collector;

    public FlowAbortedException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // Keeps an empty stack trace
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
