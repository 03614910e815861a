// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ef;

/** RetainedLifecycleImpl: the object an activity-retained provider hands out; holds nothing. */
public final class f_2 {
}
