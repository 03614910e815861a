// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

import android.app.Activity;

/** ActivityComponentManager.ActivityComponentBuilderEntryPoint: b(activity) builds the activity component. */
public interface a_2 {
    Object b(Activity activity);
}
