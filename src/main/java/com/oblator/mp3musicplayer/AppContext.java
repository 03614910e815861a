/*
 * Runs once per process at start-up. It stores the application in two static fields, initializes
 * the database and applies a night mode chosen from the stored view mode. The first time, it also
 * runs the ad set-up block and attaches an app-open ad manager to the activity and process
 * lifecycles. It then increments a persisted launch counter and reports milestone counts. Finally
 * it reports one elapsed-time event based on the package's first install time.
 * DiffCallbackFactory.application serves both as the run-once guard and as the Application that
 * every later step reads.
 */
package com.oblator.mp3musicplayer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.jg_2;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.yt;
import com.oblator.mp3musicplayer.db.AppDatabase;

import g4.a_2;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

import core.DiffCallbackFactory;

import n8.q_2;

import app.media3.AppPrefs;

import app.click.BaseApplication;

import t8.b1_2;
import t8.g2_2;
import t8.h2_2;
import t8.i2_2;
import t8.v2_2;

import ads.AppOpenAdManager;

import views.InitializationListener;

public final class AppContext extends BaseApplication {
    /**
     * Null until onCreate runs, as is context. getContext returns this field.
     */
    public static AppContext instance;
    /** Same as instance, under the names other code reads it by. */
    public static AppContext context;

    public static AppContext getContext() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before any other set-up step, so code reached from the steps below can already
        // read the static fields.
        instance = this;
        context = this;
        AppDatabase.Companion.init(this);
        // View modes 0, 1 and 2 pass 1, 2 and -1 to setDefaultNightMode. Any other stored value leaves it
        // uncalled.
        switch (AppPrefs.getViewMode()) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }

        // Initialize the Mobile Ads SDK and the app open ad manager only once
        if (DiffCallbackFactory.application == null) {
            // Assigning here means a later pass skips this whole block. The checkNotNull calls
            // further down rely on this assignment having happened at some point.
            DiffCallbackFactory.application = this;
            InitializationListener listener = new InitializationListener();
            i2_2 settingManager = i2_2.d();
            boolean startInitialization = false;
            // Under lock a, exactly one outcome occurs. If b is already set, the listener is
            // queued in e. Otherwise, if c is set, c() is called and the listener is not queued.
            // Otherwise b is set, the listener is queued and this thread takes the start path.
            // Because b is set inside the lock, only one caller can reach that path.
            synchronized (settingManager.a) {
                if (settingManager.b) {
                    ((ArrayList) settingManager.e).add(listener);
                } else if (settingManager.c) {
                    settingManager.c();
                } else {
                    settingManager.b = true;
                    ((ArrayList) settingManager.e).add(listener);
                    startInitialization = true;
                }
            }
            if (startInitialization) {
                // The start work runs after lock a is released, under the separate lock d.
                synchronized (settingManager.d) {
                    try {
                        settingManager.b(this);
                        ((b1_2) settingManager.f).T5(new h2_2(settingManager));
                        ((b1_2) settingManager.f).e1(new fn());
                        q_2 requestConfiguration = (q_2) settingManager.h;
                        // Sent only when a or b differs from -1. When both are -1, J2 is skipped.
                        // A failure here is caught on its own, so the outer try continues.
                        if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                            try {
                                ((b1_2) settingManager.f).J2(new v2_2(requestConfiguration));
                            } catch (RemoteException e) {
                                eu.e("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from b, T5 or e1 ends the try. jg_2.a and the thread
                        // choice below still run.
                        eu.h("MobileAdsSettingManager initialization failed", e);
                    }
                    jg_2.a(this);
                    // Picks where start-up runs. With lh.a and J9 both true, g2_2 mode 0 runs on
                    // yt.a. Otherwise, with lh.b and J9 true, g2_2 mode 1 runs on yt.b. Otherwise
                    // f(this) runs on this thread. lh.a is tested first, so it wins when both are
                    // true.
                    if ((Boolean) lh.a.k() && (Boolean) t8.q_2.d.c.a(jg_2.J9)) {
                        eu.b("Initializing on bg thread");
                        yt.a.execute(new g2_2(settingManager, this, 0));
                    } else if ((Boolean) lh.b.k() && (Boolean) t8.q_2.d.c.a(jg_2.J9)) {
                        yt.b.execute(new g2_2(settingManager, this, 1));
                    } else {
                        eu.b("Initializing on calling thread");
                        settingManager.f(this);
                    }
                }
            }
            Application application = DiffCallbackFactory.application;
            Intrinsics.checkNotNull(application);
            AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
            appOpenAdManager.application = application;
            // Registering as activity callbacks and as a process lifecycle observer lets the
            // manager see both individual activities and the whole app moving between foreground
            // and background.
            application.registerActivityLifecycleCallbacks(appOpenAdManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
        }

        a_2 eventLogger = com.facebook.appevents.l_2.b;
        Application application = DiffCallbackFactory.application;
        Intrinsics.checkNotNull(application);
        com.facebook.appevents.l_2 launchLogger = new com.facebook.appevents.l_2(application);

        SharedPreferences prefs = AppPrefs.prefs;
        // The default of 0 means the first launch stores 1. apply writes in the background, while
        // the local value is used at once.
        int launchCount = prefs.getInt("BASE_KEY4", 0) + 1;
        prefs.edit().putInt("BASE_KEY4", launchCount).apply();

        // Only the listed counts report an event. For example, the tenth launch sends
        // "launch_10_times", and launches after the 60th send nothing.
        switch (launchCount) {
            case 3:
            case 10:
            case 20:
            case 30:
            case 40:
            case 50:
            case 60:
                launchLogger.a("launch_" + launchCount + "_times");
                break;
        }
        Application application2 = DiffCallbackFactory.application;
        Intrinsics.checkNotNull(application2);
        com.facebook.appevents.l_2 installLogger = new com.facebook.appevents.l_2(application2);

        long currentTimeMillis = System.currentTimeMillis();
        Context context = DiffCallbackFactory.application;
        Intrinsics.checkNotNull(context);
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Writing throw in front tells the compiler this branch ends, which keeps packageInfo
            // definitely assigned. The value sneakyThrow returns is never reached.
            throw sneakyThrow(e);
        }

        // Elapsed milliseconds since first install. For example, 30 hours is 108000000 ms, which
        // falls in the 24-hour range.
        long sinceInstall = currentTimeMillis - packageInfo.firstInstallTime;
        final String firstAppOpenState;
        // Earlier branches win on the 1 ms overlaps, so exactly 86400000 ms logs the 12-hour
        // event. From 72 hours on, launch_after_72_hour is logged. Under 12 hours nothing is
        // logged.
        if (43200000 <= sinceInstall && sinceInstall < 86400001) {
            firstAppOpenState = "launch_after_12_hour";
        } else if (86400000 <= sinceInstall && sinceInstall < 172800001) {
            firstAppOpenState = "launch_after_24_hour";
        } else if (172800000 <= sinceInstall && sinceInstall < 259200001) {
            firstAppOpenState = "launch_after_48_hour";
        } else if (259200000 <= sinceInstall) {
            firstAppOpenState = "launch_after_72_hour";
        } else {
            firstAppOpenState = null;
        }
        // Null covers less than 12 hours, including a negative gap when the clock reads earlier
        // than the install time.
        if (firstAppOpenState != null) {
            installLogger.a(firstAppOpenState);
        }

        Intrinsics.checkNotNull(DiffCallbackFactory.application);
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception propagates as is,
        // without the caller declaring it.
        throw (T) thrown;
    }
}
