// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package scheme;

import com.google.android.material.color.utilities.Hct;

/** An HCT colour (utilities.Hct) held as its ARGB value. */
public final class ColorValue {
    public final int argb;

    public ColorValue(int argb) {
        this.argb = argb;
    }

    /** Hct.from(hue, chroma, tone). */
    public static ColorValue from(double hue, double chroma, double tone) {
        return new ColorValue(Hct.from(hue, chroma, tone).toInt());
    }
}
