// Stand-in for the Mobile Ads SDK's MobileAdsSettingManager: singleton d(); lock a, flags
// b (initializing) and c (initialized), lock d, queued listeners e, settings manager f and
// request configuration h.
package t8;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.eu;

import java.util.ArrayList;

import views.InitializationListener;

public final class i2_2 {
    private static i2_2 instance;

    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final Object e = new ArrayList<InitializationListener>();
    public Object f;
    public Object h = new n8.q_2(-1, -1);

    public static synchronized i2_2 d() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** Connects to the settings manager (here a local one). */
    public void b(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    /** Initialization finished: marks the manager initialized and notifies queued listeners. */
    @SuppressWarnings("unchecked")
    public void c() {
        ArrayList<InitializationListener> listeners;
        synchronized (a) {
            b = false;
            c = true;
            listeners = new ArrayList<>((ArrayList<InitializationListener>) e);
            ((ArrayList<InitializationListener>) e).clear();
        }
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete();
        }
    }

    /** Runs initialization on the calling thread. */
    public void f(Context context) {
        try {
            b(context);
            ((b1_2) f).x();
        } catch (RemoteException e) {
            eu.h("MobileAdsSettingManager initialization failed", e);
        }
    }
}
