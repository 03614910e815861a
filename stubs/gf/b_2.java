// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package gf;

/** GeneratedComponentManager: d() returns the component this owner uses. */
public interface b_2 {
    Object d();
}
