// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package loaders;

import android.content.Context;

import com.google.android.material.color.ColorResourcesOverride;

import java.util.Map;

/** ColorResourcesOverride: the colour-resource override this API level supports. */
public final class ResourcesLoaderOps {
    public final ColorResourcesOverride override;

    public ResourcesLoaderOps(ColorResourcesOverride override) {
        this.override = override;
    }

    public boolean applyIfPossible(Context context, Map<Integer, Integer> colors) {
        return override.applyIfPossible(context, colors);
    }
}
