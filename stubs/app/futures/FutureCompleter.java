// Stand-in for the completer of androidx.concurrent.futures.CallbackToFutureAdapter (its fields are
// package-private and the artifact is not on the class path), as R8 inlined it into
// app.playlist2.PlaylistActionHandler kind 0. Only the fields that code reads and writes.
package app.futures;

import com.google.common.util.concurrent.SettableFuture;

public final class FutureCompleter {
    public Object tag;
    public SafeFuture future;
    public Object cancellationFuture;
    public boolean attemptedSetting;

    /** The future handed out to callers; completing the delegate completes it. */
    public static final class SafeFuture {
        public final SettableFuture<Object> delegate = SettableFuture.create();
    }
}
