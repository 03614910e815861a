// Stand-in for androidx.activity edge-to-edge internals (EdgeToEdgeImpl / EdgeToEdgeApi26..30 /
// SystemBarStyle are package-private or hidden in activity 1.9.3) that ThemedActivity carries inlined.
package edge;

import androidx.activity.EdgeToEdge;

/** EdgeToEdge's default scrims. */
public final class EdgeToEdgeDefaults {
    public static final int DEFAULT_SCRIM_LIGHT = EdgeToEdge.getDefaultLightScrim();
    public static final int DEFAULT_SCRIM_NIGHT = EdgeToEdge.getDefaultDarkScrim();

    private EdgeToEdgeDefaults() {
    }
}
