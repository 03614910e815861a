// Stand-in for com.google.android.gms.ads.RequestConfiguration: a = tagForChildDirectedTreatment,
// b = tagForUnderAgeOfConsent (-1 = unspecified).
package n8;

public final class q_2 {
    public final int a;
    public final int b;

    public q_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
