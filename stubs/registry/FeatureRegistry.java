// Stand-in for Hilt's view-model key registry (dagger.hilt.android.internal.lifecycle), which is not on the class path.
package registry;

/** Registry of Hilt view-model factories; the app registers none. */
public final class FeatureRegistry {
}
