package app.theme;

import com.google.android.material.color.DynamicColors;

/**
 * Whether Material dynamic colour can be used on this device (Android 12+ with a supporting
 * vendor), and the theme attribute that names the dynamic colour overlay.
 */
public final class DynamicColorSupport {
    public static final int[] THEME_ATTRS = {com.google.android.material.R.attr.dynamicColorThemeOverlay};

    private DynamicColorSupport() {
    }

    public static boolean isSupported() {
        return DynamicColors.isDynamicColorAvailable();
    }

    public static boolean isAvailable() {
        return isSupported();
    }
}
