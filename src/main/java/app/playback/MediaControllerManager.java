/*
 * Holds an asynchronous MediaController connection to MusicPlayerService's session and exposes the
 * connected Player to screens. The constructor starts connecting at once and, when given a
 * Lifecycle, releases the connection on destroy. On destroy it also drops the shared instance if
 * that instance is this manager. connect stores the pending future in session; its listener runs
 * on the main thread and sets player and fires the callback only if that future is still current.
 * getInstance reuses one shared manager, so the context, lifecycle and callback of the first
 * caller are the ones kept.
 */
package app.playback;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaControllerManager {
    /**
     * Application context, so the manager does not keep the creating activity or service alive.
     */
    public final Context appContext;
    /**
     * Run on the main thread after each successful connect; may be null.
     */
    public final Function0<Unit> callback;
    /**
     * Pending or completed controller future; null after release.
     */
    public ListenableFuture<MediaController> session;
    /**
     * Null until the future completes, and again after release or a failed connect, so callers
     * check it before use.
     */
    public Player player;
    public static final Companion defaultConfig = new Companion();

    public MediaControllerManager(Context context, Lifecycle lifecycle, Function0<Unit> callback) {
        this.callback = callback;
        Context appContext = context.getApplicationContext();
        this.appContext = appContext;
        // Connecting happens even when lifecycle is null, but such a manager is never released
        // automatically.
        connect();
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                release();
                // Takes the class lock so this cannot race getInstance. Clearing only when the
                // shared manager is this one leaves a newer manager in place.
                synchronized (MediaControllerManager.class) {
                    if (sInstance == MediaControllerManager.this) {
                        sInstance = null;
                    }
                }
            }
        };
        if (lifecycle != null) {
            lifecycle.addObserver(observer);
        }
    }

    /** Binds a MediaController to the session of MusicPlayerService; player is set once it connects. */
    public final void connect() {
        SessionToken token = new SessionToken(appContext, new ComponentName(appContext, MusicPlayerService.class));
        ListenableFuture<MediaController> future = new MediaController.Builder(appContext, token).buildAsync();
        this.session = future;
        future.addListener(() -> {
            try {
                // A listener from an older future does nothing once release or a later connect has
                // replaced session.
                if (session == future) {
                    player = future.get();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            } catch (Exception e) {
                // A failed or cancelled connect leaves player null and skips the callback.
                player = null;
            }
        }, ContextCompat.getMainExecutor(appContext));
    }

    public final void release() {
        if (session != null) {
            // releaseFuture releases the controller if it has connected, or cancels the connection
            // if it is still pending.
            MediaController.releaseFuture(session);
        }
        // Clearing session makes a still-pending listener see a mismatch and skip setting player.
        session = null;
        player = null;
    }

    // The shared manager; MusicPlayerService clears it when it is destroyed.
    public static volatile MediaControllerManager sInstance;
    /**
     * The same Companion object as defaultConfig.
     */
    public static final Companion instance = defaultConfig;

    /**
     * Always builds a new manager; it is not stored in sInstance, so getInstance will not return
     * it.
     */
    public static MediaControllerManager create(Context context, Lifecycle lifecycle, Function0<Unit> callback) {
        return new MediaControllerManager(context, lifecycle, callback);
    }

    /** The shared manager, built on first use. */
    public static MediaControllerManager getInstance(Context context, Lifecycle lifecycle, Function0<Unit> callback) {
        MediaControllerManager manager = sInstance;
        // Double-checked creation under the class lock; the inner re-read stops a second thread
        // from replacing a manager that was just stored.
        if (manager == null) {
            synchronized (MediaControllerManager.class) {
                manager = sInstance;
                if (manager == null) {
                    manager = new MediaControllerManager(context, lifecycle, callback);
                    sInstance = manager;
                }
            }
        }
        return manager;
    }

    /** Companion-style access: defaultConfig.create(...), getInstance(...), observe(...). */
    public static final class Companion {
        public MediaControllerManager create(Context context, Lifecycle lifecycle, Function0<Unit> callback) {
            return MediaControllerManager.create(context, lifecycle, callback);
        }

        public MediaControllerManager getInstance(Context context, Lifecycle lifecycle, Function0<Unit> callback) {
            return MediaControllerManager.getInstance(context, lifecycle, callback);
        }

        /**
         * Same as getInstance, with the callback and lifecycle arguments in a different order.
         */
        public MediaControllerManager observe(Context context, Function0<Unit> callback, Lifecycle lifecycle) {
            return MediaControllerManager.getInstance(context, lifecycle, callback);
        }
    }
}
