// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

/**
 * ActivityRetainedComponentManager.LifecycleComponentBuilderEntryPoint marker of the
 * activity-retained component (app.click.ActivityComponent). The fragment-component builder is
 * ff.h_2, which the activity component (app.click.AppComponent) implements.
 */
public interface f_2 {
}
