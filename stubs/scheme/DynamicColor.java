// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package scheme;

import com.google.android.material.color.utilities.TonalPalette;

import java.util.HashMap;
import java.util.function.Function;

/**
 * A colour role (utilities.DynamicColor): its palette and tone for a scheme, its optional opacity,
 * and the per-role cache of colours already resolved.
 */
public final class DynamicColor {
    public final HashMap cache = new HashMap();
    public final Function<DynamicScheme, HueChroma> palette;
    public final Function<DynamicScheme, Double> opacity;
    private final com.google.android.material.color.utilities.DynamicColor color;

    public DynamicColor(com.google.android.material.color.utilities.DynamicColor color) {
        this.color = color;
        this.palette = scheme -> {
            TonalPalette tonalPalette = color.palette.apply(scheme);
            return new HueChroma(tonalPalette.getHue(), tonalPalette.getChroma());
        };
        this.opacity = color.opacity == null ? null : scheme -> color.opacity.apply(scheme);
    }

    public double getTone(DynamicScheme scheme) {
        return color.getTone(scheme);
    }
}
