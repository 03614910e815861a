// Stand-in for com.google.android.gms.ads.AdSize; h = BANNER (320x50).
package n8;

/**
 * Only the BANNER size is defined here, unlike the real AdSize, which has many size constants.
 */
public final class h_2 {
    public static final h_2 h = new h_2(320, 50, "320x50_mb");

    public final int a;
    public final int b;
    public final String c;

    public h_2(int width, int height, String name) {
        this.a = width;
        this.b = height;
        this.c = name;
    }

    @Override
    public String toString() {
        return c;
    }
}
