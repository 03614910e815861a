// Stand-in for the Mobile Ads SDK's client singleton: d = instance, c = flag reader.
package t8;

import com.google.android.gms.internal.ads.fg_2;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** Reads a flag: its default value. */
        public Object a(fg_2 flag) {
            return flag.k();
        }
    }
}
