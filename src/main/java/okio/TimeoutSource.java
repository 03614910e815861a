/*
 * Implements Source in one of two modes fixed at construction. In mode 0, read and close go to
 * another Source between enter and exit of an AsyncTimeout, and a fired timeout turns the outcome
 * into its timeout exception. In mode 1, each read checks a plain Timeout once and then fills at
 * most the free space of the sink's tail segment from an InputStream. An exhausted stream returns
 * -1 and gives back an empty tail segment. Checked exceptions leave undeclared through
 * sneakyThrow.
 */
package okio;

import streamutil.Util;
import app.util.CoreUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source that reads from an input stream, or forwards to another source under an async timeout.
 */
public final class TimeoutSource implements Source {

    public final Object target;
    public final Object delegate;
    // 0: target is an AsyncTimeout and delegate a Source; otherwise target is an InputStream and delegate a Timeout.
    public final int mode;

    /**
     * Mode 0: reads and close are forwarded to source, and timeout() returns target.
     */
    public TimeoutSource(AsyncTimeout target, Source source) {
        mode = 0;
        this.target = target;
        delegate = source;
    }

    /**
     * Mode 1: only input is null-checked here; timeout is consulted once per read.
     */
    public TimeoutSource(InputStream input, Timeout timeout) {
        mode = 1;
        CoreUtils.checkParameterIsNotNull(input, "input");
        target = input;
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
    public final long read(Buffer sink, long byteCount) {
        try {
            CoreUtils.checkParameterIsNotNull(sink, "sink");
            switch (mode) {
                case 0: {
                    AsyncTimeout socketAsyncTimeout = (AsyncTimeout) target;
                    // The timer runs only around the delegate call, and each path below calls
                    // exit.
                    socketAsyncTimeout.enter();

                    long result;
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            result = ((Source) delegate).read(sink, byteCount);
                        } catch (IOException e) {
                            // When exit says the timeout fired, an IOException caused by it is
                            // reported as the timeout exception with the original as cause.
                            throw socketAsyncTimeout.exit() ? socketAsyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        socketAsyncTimeout.exit();
                        throw e;
                    }
                    // A read that returned but overran the deadline still fails instead of
                    // returning its count.
                    if (socketAsyncTimeout.exit()) {
                        throw socketAsyncTimeout.newTimeoutException(null);
                    }

                    // The delegate's count is passed through, including -1 at its end.
                    return result;
                }
                default: {
                    long result = 0L;
                    // A zero request returns 0 without touching the stream or the timeout; a
                    // negative one is rejected.
                    if (byteCount == 0L) {
                        return result;
                    } else if (byteCount < 0L) {
                        throw new IllegalArgumentException((("byteCount < 0: ") + byteCount).toString());
                    } else {
                        try {
                            // Checked once per call, before the stream read that may block.
                            timeout().throwIfReached();
                            // writableSegment(1) yields a tail segment with room for at least one
                            // byte, adding one to sink if needed.
                            Segment tail = sink.writableSegment(1);
                            // Caps the copy to the tail's free space in an 8192-byte segment: with
                            // limit 8000 and byteCount 1000, only 192 bytes are requested.
                            int toCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                            // The stream may return fewer bytes than toCopy, and this call reports
                            // exactly what it got.
                            int bytesRead = ((InputStream) target).read(tail.data, tail.limit, toCopy);
                            if (bytesRead == -1) {
                                // An empty tail segment goes back to the pool.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    SegmentPool.recycle(tail);
                                }

                                return -1L;
                            } else {
                                // The bytes landed past limit, so limit and sink.size are advanced
                                // to make them readable.
                                tail.limit += bytesRead;
                                sink.size += (long) bytesRead;
                                return (long) bytesRead;
                            }
                        } catch (AssertionError e) {
                            // A matching AssertionError becomes an IOException so callers handle
                            // it like any I/O failure; any other AssertionError is rethrown.
                            if (Util.isAndroidGetsocknameError(e)) {
                                throw new IOException(e);
                            } else {
                                throw e;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Source.read declares no checked exceptions, so IOExceptions from the delegate,
            // stream or timeout pass out unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 0 closes the delegate under the same enter/exit timing as read; mode 1 closes the
     * stream without checking the timeout.
     */
    @Override
    public final void close() {
        try {
            switch (mode) {
                case 0: {
                    AsyncTimeout socketAsyncTimeout = (AsyncTimeout) target;
                    socketAsyncTimeout.enter();

                    try {
                        try {
                            ((Source) delegate).close();
                        } catch (IOException e) {
                            throw socketAsyncTimeout.exit() ? socketAsyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        socketAsyncTimeout.exit();
                        throw e;
                    }
                    if (socketAsyncTimeout.exit()) {
                        throw socketAsyncTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Mode 0 shows the forwarded source, and mode 1 shows the stream.
        switch (mode) {

            default:
                return "AsyncTimeout.source(" + delegate + ')';
            case 1:
                return "source(" + target + ')';
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast, so thrown leaves as is; the return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
