// Stand-in for Firebase Crashlytics' named thread factory (ExecutorUtils.getNamedThreadFactory), which is not on the class path.
package app.threads;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Daemon threads named "name" + a running number taken from count. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final AtomicLong count;

    public NamedThreadFactory(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName(name + String.format(Locale.US, "%d", count.getAndIncrement()));
        thread.setDaemon(true);
        return thread;
    }
}
