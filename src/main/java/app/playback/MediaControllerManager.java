package app.playback;

import android.content.Context;

import androidx.lifecycle.z_2;

import t1.c1_2;

import app.media.tasks.i0_2;

public final class MediaControllerManager {
    public final Context appContext;
    public final uf.a_2 callback;
    public i0_2 session;
    public c1_2 player;
    public static final p9.k_2 defaultConfig = new p9.k_2(7, 0);

    public MediaControllerManager(Context context, z_2 lifecycle, uf.a_2 callback) {
        this.callback = callback;
        // Keeps only the application context, so the manager holds no reference to the calling
        // activity.
        Context appContext = context.getApplicationContext();
        this.appContext = appContext;
        g4.c_2 observer = new g4.c_2(1, this);
        // A null lifecycle is allowed. The observer is then never registered.
        if (lifecycle != null) {
            lifecycle.a(observer);
        }
    }

    public static volatile MediaControllerManager instance;
}
