// Stand-in for com.google.android.gms.ads.VideoOptions: a startMuted, b customControlsRequested,
// c clickToExpandRequested.
package c2;

public final class j_2 {
    public boolean a = true;
    public boolean b;
    public boolean c;
}
