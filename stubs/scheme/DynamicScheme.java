// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package scheme;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.SchemeContent;

/** The content-based scheme DynamicColors builds from a seed colour (utilities.SchemeContent). */
public final class DynamicScheme extends SchemeContent {
    public DynamicScheme(ColorValue sourceColor, boolean isDark, double contrastLevel) {
        super(Hct.fromInt(sourceColor.argb), isDark, contrastLevel);
    }
}
