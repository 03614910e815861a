// Stand-in for the Mobile Ads SDK's flag table: J9 = "initialize on a background
// thread"; a(context) loads the flags once.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jg_2 {
    public static final fg_2 J9 = new fg_2("gads:init:init_on_bg_thread", Boolean.TRUE);
    public static volatile boolean loaded;

    private jg_2() {
    }

    public static void a(Context context) {
        loaded = true;
    }
}
