// Stand-in for androidx.work.Clock (WorkManager is not on the class path).
package timing;

public interface WorkClock {
    long currentTimeMillis();
}
