// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * SystemBarStyle with transparent scrims: nightMode 1 is light (SystemBarStyle.light), 2 dark
 * (SystemBarStyle.dark), 0 follows the system; detectDarkMode tells whether the bar is dark.
 */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function1<Resources, Boolean> detectDarkMode;

    public SystemBarStyle(int nightMode, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = 0;
        this.darkScrim = 0;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    public int getScrimWithEnforcedContrast(boolean isDark) {
        if (nightMode == 0) {
            return 0;
        }
        return isDark ? darkScrim : lightScrim;
    }
}
