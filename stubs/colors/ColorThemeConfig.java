// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package colors;

import builders.ThemeBindingFactory;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.DynamicColorsOptions;

/** DynamicColorsOptions: seed colour (null = none), theme overlay (0 = default), precondition and callback. */
public final class ColorThemeConfig {
    public final Integer seedColor;
    public final int themeOverlay;
    public final DynamicColors.Precondition precondition;
    public final DynamicColors.OnAppliedCallback callback;

    public ColorThemeConfig(ThemeBindingFactory options) {
        DynamicColorsOptions built = options.builder.build();
        this.seedColor = built.getContentBasedSeedColor();
        this.themeOverlay = built.getThemeOverlay();
        this.precondition = built.getPrecondition();
        this.callback = built.getOnAppliedCallback();
    }
}
