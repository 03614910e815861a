// Stand-in for androidx.palette internals inlined by R8 (palette is not on the class path, and its quantizer and target fields are not public API).
// Palette Target: a = saturation min/target/max, b = lightness min/target/max, c = weights
// (saturation, lightness, population). d..i are the six default targets, i = dark muted.
package v3;

public final class f_2 {
    public static final f_2 d = new f_2(0.35f, 1f, 1f, 0.55f, 0.74f, 1f);
    public static final f_2 e = new f_2(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f);
    public static final f_2 f = new f_2(0.35f, 1f, 1f, 0f, 0.26f, 0.45f);
    public static final f_2 g = new f_2(0f, 0.3f, 0.4f, 0.55f, 0.74f, 1f);
    public static final f_2 h = new f_2(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f);
    public static final f_2 i = new f_2(0f, 0.3f, 0.4f, 0f, 0.26f, 0.45f);

    public final float[] a;
    public final float[] b;
    public final float[] c = {0.24f, 0.52f, 0.24f};

    private f_2(float minSat, float targetSat, float maxSat, float minLight, float targetLight, float maxLight) {
        a = new float[]{minSat, targetSat, maxSat};
        b = new float[]{minLight, targetLight, maxLight};
    }
}
