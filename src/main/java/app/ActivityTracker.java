/*
 * Forwards activity lifecycle events to one static listener, sending 1 when any activity resumes
 * and 2 when one pauses, while the other callbacks only check that their arguments are non-null.
 * The listener lives in a shared static slot. If a resume arrives while that slot is empty,
 * resumePending is raised so later code can tell that a resume happened with nobody notified.
 * Nothing in this class clears the flag again.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.CoreUtils;

import kotlin.Unit;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single shared instance; the callbacks keep no per-instance state, because everything they
     * touch is static.
     */
    public static final ActivityTracker INSTANCE = new ActivityTracker();
 
    /**
     * Each callback reads this field once into a local, so the null check and the call below
     * always see the same value.
     */
    public static ActivityListener listener = null;
 
    // Set when an activity resumes while no listener is registered yet
    public static boolean resumePending;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        ActivityListener activityListener = listener;
        if (activityListener != null) {
            // State code 2 marks a pause, as opposed to 1 for a resume.
            activityListener.onStateChanged(2);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // unit is non-null only when a listener was notified, so the flag below is raised exactly
        // when no listener was registered.
        Unit unit;
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        ActivityListener activityListener = listener;
        if (activityListener == null) {
            unit = null;
        } else {
            activityListener.onStateChanged(1);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            resumePending = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
        CoreUtils.checkParameterIsNotNull(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        CoreUtils.checkParameterIsNotNull(activity, "activity");
    }
}
