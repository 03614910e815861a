// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package cf;

/** ApplicationComponent marker (SingletonComponent). */
public interface a_2 {
}
