// Stand-in for the Mobile Ads SDK's VideoOptionsParcel: a copy of VideoOptions.
package t8;

public final class y2_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public y2_2(c2.j_2 options) {
        this.a = options.a;
        this.b = options.b;
        this.c = options.c;
    }
}
