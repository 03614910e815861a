// Stand-in for androidx.palette internals inlined by R8 (palette is not on the class path, and its quantizer and target fields are not public API).
// Palette.Swatch: d = rgb, e = population, b() = hsl.
package v3;

import androidx.core.graphics.ColorUtils;

public final class d_2 {
    public final int d;
    public final int e;
    private float[] hsl;

    public d_2(int rgb, int population) {
        this.d = rgb;
        this.e = population;
    }

    public final float[] b() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(d, hsl);
        }
        return hsl;
    }
}
