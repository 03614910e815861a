/*
 * Implements Sink in one of two modes fixed at construction. In mode 0, each write, flush and
 * close is forwarded to another Sink between enter and exit of an AsyncTimeout. Writes are split
 * into chunks of whole segments that stop once 64 KiB is reached, so each chunk is timed
 * separately. In mode 1, bytes are copied segment by segment from the Buffer into an OutputStream;
 * a plain Timeout is checked before each segment, and drained segments are recycled. Checked
 * exceptions leave every method undeclared through sneakyThrow.
 */
package okio;

import streamutil.Util;
import app.util.CoreUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sink that writes to an output stream, or forwards to another sink under an async timeout.
 */
public final class TimeoutSink implements Sink {

    public final Object target;
    public final Object delegate;
    // 0: target is an AsyncTimeout and delegate a Sink; otherwise target is an OutputStream and delegate a Timeout.
    public final int mode;

    /**
     * Mode 0: every call goes to sink, and timeout() returns the AsyncTimeout.
     */
    public TimeoutSink(AsyncTimeout timeout, Sink sink) {
        mode = 0;
        target = timeout;
        delegate = sink;
    }

    /**
     * Mode 1: the timeout is only polled before each segment, so it does not interrupt an
     * out.write that is already blocked.
     */
    public TimeoutSink(OutputStream out, Timeout timeout) {
        mode = 1;
        target = out;
        delegate = timeout;
    }

    @Override
    public final Timeout timeout() {
        switch (mode) {
            case 0:
                return (AsyncTimeout) target;
            default:
                return (Timeout) delegate;
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            CoreUtils.checkParameterIsNotNull(source, "source");
            switch (mode) {
                case 0: {
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);
                    long remaining = byteCount;
                    while (remaining > 0L) {
                        Segment head = source.head;
                        CoreUtils.checkNotNull(head);
                        long toWrite = 0L;

                        // Take whole segments until 64 KiB or the remaining byte count is reached.
                        while (toWrite < 65536) {
                            // Adds the head segment's readable bytes (limit - pos). With full
                            // 8192-byte segments and 100000 remaining, eight segments give exactly
                            // 65536 and the loop ends. Of the 34464 left, the fifth segment makes
                            // 40960, which reaches remaining and is capped to 34464.
                            toWrite += (head.limit - head.pos);
                            if (toWrite >= remaining) {
                                toWrite = remaining;
                                break;
                            }

                            head = head.next;
                            CoreUtils.checkNotNull(head);
                        }

                        // enter starts the timer just before the delegate write, and each path
                        // below calls exit to take it out again.
                        AsyncTimeout t = (AsyncTimeout) this.target;
                        t.enter();
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                ((Sink) this.delegate).write(source, toWrite);
                            } catch (IOException e) {
                                // exit reports whether the timeout fired while inside. If it did,
                                // an IOException caused by its action, such as a closed socket,
                                // becomes the timeout exception with the original as cause.
                                throw t.exit() ? t.newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            t.exit();
                            throw e;
                        }
                        // A write that completed but overran the deadline still fails, with no
                        // cause attached.
                        if (t.exit()) {
                            throw t.newTimeoutException(null);
                        }
                        // The delegate removed toWrite bytes from source, so the next chunk starts
                        // again at source.head.
                        remaining -= toWrite;
                    }
                    return;
                }
                default: {
                    Util.checkOffsetAndCount(source.size, 0L, byteCount);
                    long remaining = byteCount;
                    while (remaining > 0L) {
                        // Checked before each segment, so a deadline reached mid-write stops at a
                        // segment boundary after earlier bytes were already written.
                        timeout().throwIfReached();
                        Segment head = source.head;
                        CoreUtils.checkNotNull(head);
                        // At most the head segment's readable bytes: with pos 100, limit 8192 and
                        // 5000 remaining, 5000 bytes go out; with 9000 remaining, 8092 do.
                        int toWrite = (int) Math.min(remaining, (long) (head.limit - head.pos));
                        ((OutputStream) target).write(head.data, head.pos, toWrite);
                        // pos, remaining and source.size advance together so the Buffer stays
                        // consistent if the next segment's write throws.
                        head.pos += toWrite;
                        remaining -= (long) toWrite;
                        source.size -= (long) toWrite;
                        // A drained segment goes back to the pool.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Sink.write declares no checked exceptions, so an IOException from the delegate, the
            // stream or the timeout leaves here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 0 times the delegate's flush the same way write does; mode 1 flushes the stream without
     * consulting the timeout.
     */
    @Override
    public final void flush() {
        try {
            switch (mode) {
                case 0: {
                    AsyncTimeout t = (AsyncTimeout) this.target;
                    t.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((Sink) this.delegate).flush();
                        } catch (IOException e) {
                            throw t.exit() ? t.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        t.exit();
                        throw e;
                    }
                    if (t.exit()) {
                        throw t.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 0 times the delegate's close the same way write does; mode 1 closes the stream without
     * consulting the timeout.
     */
    @Override
    public final void close() {
        try {
            switch (mode) {
                case 0: {
                    AsyncTimeout t = (AsyncTimeout) this.target;
                    t.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((Sink) this.delegate).close();
                        } catch (IOException e) {
                            throw t.exit() ? t.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        t.exit();
                        throw e;
                    }
                    if (t.exit()) {
                        throw t.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Mode 0 shows the forwarded sink, and mode 1 shows the stream.
        switch (mode) {
            default:
                return "AsyncTimeout.sink(" + delegate + ')';
            case 1:
                return "sink(" + target + ')';
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
