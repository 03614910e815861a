// Stand-in for androidx.work.impl.Scheduler (WorkManager is not on the class path).
package app.work;

public interface WorkScheduler {
    boolean hasLimitedSchedulingSlots();
}
