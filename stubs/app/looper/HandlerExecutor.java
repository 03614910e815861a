// Stand-in for androidx.core.os.HandlerExecutor (its handler field is private), as R8 inlined it
// into app.playlist2.PlaylistActionHandler kind 14: an executor posting to one Handler.
package app.looper;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
