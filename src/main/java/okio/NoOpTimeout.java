/*
 * A Timeout whose setters return this unchanged and whose throwIfReached never throws, so code
 * holding it never reaches a deadline.
 */
package okio;

import app.util.CoreUtils;

import java.util.concurrent.TimeUnit;

/**
 * Doesn't have any behavior
 */
public final class NoOpTimeout extends Timeout {

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        CoreUtils.checkParameterIsNotNull(unit, "unit");
        return this;
    }

    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }
}
