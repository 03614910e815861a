// Stand-in for com.google.android.gms.ads.AdRequest.Builder.
package n8;

public final class f_2 {
    public f_2() {
    }
}
