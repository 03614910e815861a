package okio;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

    /**
     * Removes between 1 and {@code byteCount} bytes from this and appends them to {@code sink}.
     * Returns the number of bytes read, or -1 if this source is exhausted.
     *
     * @param sink The Buffer into which data will be stored.
     * @param byteCount The number of bytes to read.
     */
    long read(Buffer sink, long byteCount);

    /**
     * Returns the timeout for this source.
     */
    Timeout timeout();
}
