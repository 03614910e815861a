// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package display;

import android.view.View;
import android.view.Window;

import edge.SystemBarStyle;

/** EdgeToEdgeImpl: draws the window behind the system bars with the given bar styles. */
public interface EdgeToEdgeImpl {
    void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayout(Window window);
}
