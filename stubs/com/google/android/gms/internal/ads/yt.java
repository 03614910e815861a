// Stand-in for the Mobile Ads SDK's executors: a = background pool, b = serial.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class yt {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();

    private yt() {
    }
}
