// Stand-in for com.facebook.appevents.o_2, an R8-merged holder in the Facebook SDK package (no
// public class has this shape): a screen-width value the splash stores, Hilt/Dagger's
// Preconditions.checkState and Kotlin's closeFinally.
package com.facebook.appevents;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class o_2 {
    /** Screen width in pixels, stored by SplashActivity; read by list adapters for item widths. */
    public static int b;

    private o_2() {
    }

    /** Preconditions.checkState(expression, message). */
    public static void b(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** closeFinally: closes the resource, adding a close failure to cause when there is one. */
    public static void c(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
