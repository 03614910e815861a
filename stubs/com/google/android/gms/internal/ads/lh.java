// Stand-in for the Mobile Ads SDK's initialization flags: a = init on the
// background executor, b = init on the single-thread executor. Both default to off.
package com.google.android.gms.internal.ads;

public final class lh {
    public static final fg_2 a = new fg_2("gads:init:bg_thread", Boolean.FALSE);
    public static final fg_2 b = new fg_2("gads:init:single_thread", Boolean.FALSE);

    private lh() {
    }
}
