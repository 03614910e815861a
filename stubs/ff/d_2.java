// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

/** ActivityRetainedComponentManager's entry point on the application component: a() builds an activity-retained component. */
public interface d_2 {
    Object a();
}
