// Stand-in for com.facebook.internal.k0_2 (a Facebook SDK internal check, R8-renamed; the SDK is
// not served). N() is the SDK-initialized check before a login result is handled; the stand-in
// SDK counts as initialized, so it has nothing to reject.
package com.facebook.internal;

public final class k0_2 {
    private k0_2() {
    }

    public static void N() {
    }
}
