// Stand-in for androidx.palette internals inlined by R8 (palette is not on the class path, and its quantizer and target fields are not public API).
// Palette.Filter.
package v3;

public interface c_2 {
    boolean a(int rgb, float[] hsl);
}
