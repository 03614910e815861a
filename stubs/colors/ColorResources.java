// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package colors;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import scheme.DynamicColor;

/** The Material colour resources a personalised theme overrides, each with its colour role. */
public final class ColorResources {
    /**
     * Keys are Material personalised colour resource ids, and values are scheme.DynamicColor
     * wrappers rather than the library's own DynamicColor. The map is unmodifiable, so a put on it
     * throws UnsupportedOperationException.
     */
    public static final Map COLOR_ROLES;

    static {
        MaterialDynamicColors colors = new MaterialDynamicColors();
        HashMap<Integer, DynamicColor> m = new HashMap<>();
        put(m, com.google.android.material.R.color.material_personalized_color_primary, colors.primary());
        put(m, com.google.android.material.R.color.material_personalized_color_on_primary, colors.onPrimary());
        put(m, com.google.android.material.R.color.material_personalized_color_primary_inverse, colors.inversePrimary());
        put(m, com.google.android.material.R.color.material_personalized_color_primary_container, colors.primaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_on_primary_container, colors.onPrimaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_secondary, colors.secondary());
        put(m, com.google.android.material.R.color.material_personalized_color_on_secondary, colors.onSecondary());
        put(m, com.google.android.material.R.color.material_personalized_color_secondary_container, colors.secondaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_on_secondary_container, colors.onSecondaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_tertiary, colors.tertiary());
        put(m, com.google.android.material.R.color.material_personalized_color_on_tertiary, colors.onTertiary());
        put(m, com.google.android.material.R.color.material_personalized_color_tertiary_container, colors.tertiaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_on_tertiary_container, colors.onTertiaryContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_background, colors.background());
        put(m, com.google.android.material.R.color.material_personalized_color_on_background, colors.onBackground());
        put(m, com.google.android.material.R.color.material_personalized_color_surface, colors.surface());
        put(m, com.google.android.material.R.color.material_personalized_color_on_surface, colors.onSurface());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_variant, colors.surfaceVariant());
        put(m, com.google.android.material.R.color.material_personalized_color_on_surface_variant, colors.onSurfaceVariant());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_inverse, colors.inverseSurface());
        put(m, com.google.android.material.R.color.material_personalized_color_on_surface_inverse, colors.inverseOnSurface());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_bright, colors.surfaceBright());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_dim, colors.surfaceDim());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_container, colors.surfaceContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_container_low, colors.surfaceContainerLow());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_container_high, colors.surfaceContainerHigh());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_container_lowest, colors.surfaceContainerLowest());
        put(m, com.google.android.material.R.color.material_personalized_color_surface_container_highest, colors.surfaceContainerHighest());
        put(m, com.google.android.material.R.color.material_personalized_color_outline, colors.outline());
        put(m, com.google.android.material.R.color.material_personalized_color_outline_variant, colors.outlineVariant());
        put(m, com.google.android.material.R.color.material_personalized_color_error, colors.error());
        put(m, com.google.android.material.R.color.material_personalized_color_on_error, colors.onError());
        put(m, com.google.android.material.R.color.material_personalized_color_error_container, colors.errorContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_on_error_container, colors.onErrorContainer());
        put(m, com.google.android.material.R.color.material_personalized_color_control_activated, colors.controlActivated());
        put(m, com.google.android.material.R.color.material_personalized_color_control_normal, colors.controlNormal());
        put(m, com.google.android.material.R.color.material_personalized_color_control_highlight, colors.controlHighlight());
        put(m, com.google.android.material.R.color.material_personalized_color_text_primary_inverse, colors.textPrimaryInverse());
        put(m, com.google.android.material.R.color.material_personalized_color_text_secondary_and_tertiary_inverse, colors.textSecondaryAndTertiaryInverse());
        put(m, com.google.android.material.R.color.material_personalized_color_text_secondary_and_tertiary_inverse_disabled, colors.textSecondaryAndTertiaryInverseDisabled());
        put(m, com.google.android.material.R.color.material_personalized_color_text_primary_inverse_disable_only, colors.textPrimaryInverseDisableOnly());
        put(m, com.google.android.material.R.color.material_personalized_color_text_hint_foreground_inverse, colors.textHintInverse());
        COLOR_ROLES = Collections.unmodifiableMap(m);
    }

    private ColorResources() {
    }

    private static void put(Map<Integer, DynamicColor> map, int colorRes,
            com.google.android.material.color.utilities.DynamicColor color) {
        // Each library DynamicColor is wrapped in a new scheme.DynamicColor here. A caller that
        // reads a value from COLOR_ROLES gets that wrapper, never the library object itself.
        map.put(colorRes, new DynamicColor(color));
    }
}
