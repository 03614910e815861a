// Stand-in for Material Components dynamic-colour internals (com.google.android.material.color:
// package-private ColorResourcesLoaderCreator / ColorResourcesTableCreator / MaterialColorUtilitiesHelper
// and the DynamicColorsOptions builder) that ThemedActivity carries inlined; backed by the real library.
package builders;

import com.google.android.material.color.DynamicColorsOptions;

/** DynamicColorsOptions.Builder with the library defaults (kind only tells the call site). */
public final class ThemeBindingFactory {
    public final int kind;
    public final DynamicColorsOptions.Builder builder = new DynamicColorsOptions.Builder();

    public ThemeBindingFactory(int kind) {
        this.kind = kind;
    }
}
