// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** EdgeToEdgeApi29: as API 26, with the system's contrast scrim on the navigation bar only for auto styles. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
