// Stand-in for com.facebook.u_2 (Facebook SDK request-code holder, R8-renamed; the SDK is not
// served). i is the login request code: the SDK's default offset 0xface (64206).
package com.facebook;

public final class u_2 {
    private u_2() {
    }

    public static int i = 0xface;
}
