// Stand-in for androidx.palette internals inlined by R8 (palette is not on the class path, and its quantizer and target fields are not public API).
// Palette.DEFAULT_FILTER: drops near-black, near-white and the skin-tone band near the red I line.
package v3;

public final class e_2 implements c_2 {
    public static final c_2 a = new e_2();

    @Override
    public boolean a(int rgb, float[] hsl) {
        boolean black = hsl[2] <= 0.05f;
        boolean white = hsl[2] >= 0.95f;
        boolean nearRedILine = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
        return !white && !black && !nearRedILine;
    }
}
