// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.view.View;
import android.view.Window;

import display.EdgeToEdgeImpl;

/** EdgeToEdgeBase: before API 26 nothing is changed. */
public class EdgeToEdgeBase implements EdgeToEdgeImpl {
    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    @Override
    public void adjustLayout(Window window) {
    }
}
