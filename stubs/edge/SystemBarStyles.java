// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** The detectDarkMode functions of SystemBarStyle.light (never dark) and SystemBarStyle.dark (always dark). */
public final class SystemBarStyles {
    public static final Function1<Resources, Boolean> DAY_MODE = resources -> false;
    public static final Function1<Resources, Boolean> NIGHT_MODE = resources -> true;

    private SystemBarStyles() {
    }
}
