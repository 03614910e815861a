// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.view.Window;
import android.view.WindowManager;

/** EdgeToEdgeApi30: content may use every edge of the display cutout. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
