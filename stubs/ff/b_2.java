// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

import android.app.Activity;

/**
 * ActivityComponentManager: builds the activity component from the application's component
 * (activity-retained component first, then the activity component) once.
 */
public final class b_2 implements gf.b_2 {
    public volatile Object component;
    public final Object lock = new Object();
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    if (!(activity.getApplication() instanceof gf.b_2)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.getApplication().getClass());
                    }
                    Object retained = ((d_2) ((gf.b_2) activity.getApplication()).d()).a();
                    component = ((a_2) retained).b(activity);
                }
            }
        }
        return component;
    }
}
