// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

import androidx.fragment.app.Fragment;

/** FragmentComponentManager.FragmentComponentBuilderEntryPoint: the activity component builds a fragment's component. */
public interface h_2 {
    Object fragmentComponent(Fragment fragment);
}
