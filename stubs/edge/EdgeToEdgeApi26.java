// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** EdgeToEdgeApi26: content behind the bars, bar colours from the styles, light/dark bar icons. */
public class EdgeToEdgeApi26 extends EdgeToEdgeBase {
    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
