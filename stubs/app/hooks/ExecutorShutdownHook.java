// Stand-in for Firebase Crashlytics' executor shutdown hook (ExecutorUtils.addDelayedShutdownHook), which is not on the class path.
package app.hooks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** At JVM shutdown: stops the executor and waits up to 2 units for its tasks, then forces it. */
public final class ExecutorShutdownHook implements Runnable {
    public final String name;
    public final ExecutorService executor;
    public final TimeUnit unit;

    public ExecutorShutdownHook(String name, ExecutorService executor, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            executor.shutdown();
            if (!executor.awaitTermination(2L, unit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }
}
