// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import android.view.Window;
import android.view.WindowManager;

/** EdgeToEdgeApi28: content may also use the display cutout's short edges. */
public class EdgeToEdgeApi28 extends EdgeToEdgeApi26 {
    @Override
    public void adjustLayout(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
