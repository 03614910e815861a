// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package if_;

/** javax.inject.Provider. */
public interface a_2 {
    Object get();
}
