// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package scheme;

/** The hue and chroma of a tonal palette (utilities.TonalPalette). */
public final class HueChroma {
    public final double hue;
    public final double chroma;

    public HueChroma(double hue, double chroma) {
        this.hue = hue;
        this.chroma = chroma;
    }
}
