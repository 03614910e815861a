// Stand-in for com.google.android.gms.ads.AdRequest (built from an AdRequest.Builder).
package n8;

public final class g_2 {
    public final f_2 builder;

    public g_2(f_2 builder) {
        this.builder = builder;
    }
}
