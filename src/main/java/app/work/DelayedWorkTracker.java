/*
 * Bundles a scheduler, a clock and an initially empty pending map with a log tag; the shown code
 * builds this state but never reads it.
 */
package app.work;

import java.util.HashMap;

import worklog.TaggedLogger;

import timing.WorkClock;

public final class DelayedWorkTracker {

    public static final String TAG = TaggedLogger.tag("DelayedWorkTracker");
    public final WorkClock clock;
    public final HashMap pending;
    public final WorkScheduler scheduler;

    public DelayedWorkTracker(WorkScheduler scheduler, WorkClock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pending = new HashMap();
    }
}
