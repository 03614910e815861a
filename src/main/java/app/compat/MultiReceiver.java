/*
 * Dispatches broadcasts to one of several behaviours chosen by the integer kind. Cases run from 0
 * to 15, and any other value takes the Wi-Fi branch; target is cast to whatever object that branch
 * acts on. Kinds 1 and 14 turn the active network from ConnectivityManager into a small code and
 * hand it to a monitor. Other kinds rebuild audio capabilities, forward media buttons, feed
 * work-constraint trackers, fan a broadcast out to locally registered receivers, track screen
 * state, route measurement triggers, or react to Wi-Fi state on the FTP screen. The kind has to
 * match target's type, or the cast in onReceive throws ClassCastException.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import app.audio.Capabilities;
import app.audio.CapabilitiesWatcher;
import app.broadcast.LocalReceiverRegistry;
import app.broadcast.ScreenStateTracker;
import app.connectivity.ConnectivityListener;
import app.errors.ErrorHelper;
import app.ftp.FtpClickListener;
import app.glide.NetworkMonitor;
import app.measurement.FlagDefinitions;
import app.measurement.MeasurementHost;
import app.media.tasks.MediaSessionHolder;
import app.platform.NetworkTypeMonitor;
import app.platform.Platform;
import app.platform.TelephonyCallbackAdapter;
import app.requests.RequestRestarter;
import app.tasks.TaskRunnable;
import app.ui.binding.FtpScreenBinding;
import app.util.CoreUtils;
import app.work.WorkLogger;
import app.work.constraints.BroadcastConstraintTracker;
import app.work.constraints.NetworkStateTracker;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.ru0;
import com.google.android.gms.internal.ads.sz0;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class MultiReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;
    /**
     * Chooses the branch of onReceive. The field is not final, so reassigning it changes how later
     * broadcasts are handled by the same registered receiver.
     */
    public int kind;
    /**
     * The object each branch casts and acts on; its required type depends on kind.
     */
    public final Object target;

    /**
     * Takes kind first; the (Object, int) constructor below takes the same two values in the
     * opposite order.
     */
    public MultiReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((BroadcastListenerHost) this.target).onBroadcast();
                return;
            case 1: {
                // Codes follow ConnectivityManager network types and TelephonyManager subtypes. A
                // connected mobile network (type 0) with subtype 13 (LTE) gives 5, Wi-Fi (type 1)
                // gives 2, and Ethernet (type 9) gives 7. A missing or disconnected network gives
                // 1, and a SecurityException leaves 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Classify the active network into a network type code.
                int networkType = 0;
                // The labelled block lets break classify skip the type switch, so networkType
                // keeps 0 after a SecurityException or 1 when nothing is connected.
                classify:
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break classify;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                        break classify;
                    }
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // Mobile-like types 0, 4 and 5 are split further by subtype; unlisted
                            // subtypes fall to 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 (NR) yields 9 only from API 29 on; on older
                                    // releases it falls back to 0.
                                    networkType = Platform.sdkInt < 29 ? 0 : 9;
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                // On API 31 and above, a code of 5 is not stored directly. A
                // TelephonyCallbackAdapter in mode 0 is built around the monitor, registered on
                // the main executor and unregistered right away. Only a RuntimeException from
                // these steps reports 5 here, and that includes the requireNonNull on a missing
                // TelephonyManager.
                if (Platform.sdkInt >= 31 && networkType == 5) {
                    NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        Objects.requireNonNull(telephonyManager);
                        TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(0, monitor);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeMonitor.setNetworkType(monitor, 5);
                    }
                } else {
                    // Every other code, and every code below API 31, goes straight to the monitor.
                    NetworkTypeMonitor.setNetworkType((NetworkTypeMonitor) this.target, networkType);
                }
                return;
            }
            case 2:
                ErrorHelper.fail(this.target);
                throw null;
            case 3:
                // Skips the sticky broadcast replayed at registration, so only later changes
                // rebuild Capabilities. The rebuild uses the watcher's current attributes and
                // routed device.
                if (!this.isInitialStickyBroadcast()) {
                    CapabilitiesWatcher watcher = (CapabilitiesWatcher) this.target;
                    watcher.update(Capabilities.fromIntent(context, intent, watcher.attributes, watcher.routedDevice));
                }
                return;
            case 4:
                // Only MEDIA_BUTTON intents that carry a KeyEvent extra reach the session's
                // dispatchMediaButtonEvent; other actions and a missing key event are ignored.
                if (Platform.areEqual(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    Uri data = intent.getData();
                    if (Platform.areEqual(data, data)) {
                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                        if (keyEvent != null) {
                            ((android.support.v4.media.session.l_2) (android.support.v4.media.session.j_2) ((MediaSessionHolder) this.target).session.compat.impl).a
                                    .dispatchMediaButtonEvent(keyEvent);
                        }
                    }
                }
                return;
            case 5:
                // A null intent is dropped before it reaches the constraint tracker.
                if (intent != null) {
                    ((BroadcastConstraintTracker) this.target).onBroadcastReceive(intent);
                }
                return;
            case 6:
                // Only CONNECTIVITY_CHANGE re-reads and stores the network state; a null intent,
                // null action or other action is ignored.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    WorkLogger.get().debug(NetworkStateTracker.TAG, "Network broadcast received");
                    NetworkStateTracker tracker = (NetworkStateTracker) this.target;
                    tracker.setState(tracker.readState());
                }
                return;
            case 7: {
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                // The previous value is kept so the listener reacts only to a real change;
                // repeated broadcasts with unchanged connectivity do nothing. On reconnect,
                // requests are restarted while holding the listener's lock object.
                boolean wasConnected = networkMonitor.connected;
                networkMonitor.connected = NetworkMonitor.checkConnected(context);
                if (wasConnected != networkMonitor.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + networkMonitor.connected);
                    }
                    ConnectivityListener listener = networkMonitor.listener;
                    if (networkMonitor.connected) {
                        com.bumptech.glide.m_2 lock = (com.bumptech.glide.m_2) listener.lock;
                        synchronized (lock) {
                            ((RequestRestarter) listener.requestTracker).restartRequests();
                        }
                    } else {
                        listener.getClass();
                    }
                }
                return;
            }
            case 8:
                // Both arguments are null-checked before the custom tab activity is finished.
                CoreUtils.checkParameterIsNotNull(context, "context");
                CoreUtils.checkParameterIsNotNull(intent, "intent");
                ((CustomTabActivity) this.target).finish();
                return;
            case 9: {
                CoreUtils.checkParameterIsNotNull(context, "context");
                CoreUtils.checkParameterIsNotNull(intent, "intent");
                CustomTabMainActivity activity = (CustomTabMainActivity) this.target;
                // Copies the string extra keyed by O from the incoming intent into a new intent
                // with action Q aimed at the activity. The clear-top and single-top flags deliver
                // it to the running instance rather than stacking a new one.
                Intent redirectIntent = new Intent(activity, CustomTabMainActivity.class);
                redirectIntent.setAction(CustomTabMainActivity.Q);
                redirectIntent.putExtra(CustomTabMainActivity.O, intent.getStringExtra(CustomTabMainActivity.O));
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                redirectIntent.addFlags(603979776);
                activity.startActivity(redirectIntent);
                return;
            }
            case 10: {
                LocalReceiverRegistry registry = (LocalReceiverRegistry) this.target;
                // Runs under the registry's lock. Matches are collected first and called
                // afterwards, so a receiver that registers or unregisters during its callback does
                // not alter the map mid-iteration. A filter matches on hasAction alone, so its
                // categories and data are not checked.
                synchronized (registry) {
                    ArrayList<BroadcastReceiver> matching = new ArrayList<>();
                    for (Object item : ((Map) registry.receivers).entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matching.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = matching.size();
                    for (int index = 0; index < size; index++) {
                        matching.get(index).onReceive(context, intent);
                    }
                }
                return;
            }
            case 11:
                // USER_PRESENT sets screenActive to true and SCREEN_OFF sets it to false; any
                // other action, including SCREEN_ON, leaves it unchanged. In this receiver,
                // screenActive becomes true only once USER_PRESENT arrives.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenStateTracker) this.target).screenActive = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenStateTracker) this.target).screenActive = false;
                }
                return;
            case 12: {
                ua_2 adsMonitor = (ua_2) this.target;
                Handler handler = ua_2.V;
                adsMonitor.c();
                return;
            }
            case 13: {
                dc_2 adsTracker = (dc_2) this.target;
                int value = dc_2.Y;
                adsTracker.c(3);
                return;
            }
            case 14: {
                // Same classification as kind 1, except that the API level comes from sz0.a and
                // subtype 20 leaves 0 below API 29.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Classify the active network into a network type code.
                int networkType = 0;
                classify:
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break classify;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        networkType = 1;
                        break classify;
                    }
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                case 20:
                                    if (sz0.a >= 29) {
                                        networkType = 9;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        default:
                            networkType = 8;
                            break;
                    }
                }
                // On API 31 and above, a code of 5 goes through a TelephonyCallbackAdapter in mode
                // 1 that is registered and then unregistered at once. Failing to obtain the
                // TelephonyManager, or failing to register, reports 5 through ru0.f. The
                // requireNonNull here sits outside both try blocks, so a null TelephonyManager
                // propagates as a NullPointerException out of onReceive.
                if (sz0.a >= 31 && networkType == 5) {
                    ru0 adsNetworkMonitor = (ru0) this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        ru0.f(5, adsNetworkMonitor);
                        return;
                    }
                    Objects.requireNonNull(telephonyManager);
                    try {
                        TelephonyCallbackAdapter callback = new TelephonyCallbackAdapter(1, adsNetworkMonitor);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException e) {
                        // Reported as type 5 below when the callback cannot be registered.
                    }
                    ru0.f(5, adsNetworkMonitor);
                    return;
                }
                // All other codes, and every code below API 31, are reported directly through
                // ru0.f.
                ru0.f(networkType, (ru0) this.target);
                return;
            }
            case 15: {
                // A null intent, a null action and an unknown action each log a warning and
                // return. Only TRIGGERS_AVAILABLE can schedule work, and checkInitialized runs on
                // logger or scheduler before each use.
                MeasurementHost host = (MeasurementHost) this.target;
                if (intent == null) {
                    MeasurementHost.checkInitialized(host.logger);
                    host.logger.warnChannel.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    MeasurementHost.checkInitialized(host.logger);
                    host.logger.warnChannel.log("App receiver called with null action");
                    return;
                }

                // Triggers are handled only when the triggers flag is enabled, in which case a
                // TaskRunnable of kind 28 is posted on the host's scheduler. When the flag is off,
                // the broadcast is ignored without logging.
                if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    ja_2.a();
                    if (host.config.isEnabled(null, FlagDefinitions.triggersFlag)) {
                        MeasurementHost.checkInitialized(host.logger);
                        host.logger.verboseChannel.log("App receiver notified triggers are available");
                        MeasurementHost.checkInitialized(host.scheduler);
                        host.scheduler.post(new TaskRunnable(28, host));
                    }
                    return;
                }

                MeasurementHost.checkInitialized(host.logger);
                host.logger.warnChannel.log("App receiver called with unknown action");
                return;
            }
            default:
                // Handles only WIFI_STATE_CHANGED. The wifi_state extra defaults to 4 (unknown)
                // when absent, so an intent without it takes the stop-server branch. States 0 and
                // 2 (disabling, enabling) change nothing.
                if (CoreUtils.equalsNullable(intent == null ? null : intent.getAction(), "android.net.wifi.WIFI_STATE_CHANGED")) {
                    switch (intent.getIntExtra("wifi_state", 4)) {
                        // Enabled state: the FTP screen is marked connected, its views are
                        // refreshed, and the action button gets an FtpClickListener of kind 6.
                        case 3: {
                            FtpActivity activity = (FtpActivity) this.target;
                            activity.wifiConnected = true;
                            activity.updateViews();
                            ((FtpScreenBinding) activity.getBinding()).actionButton.setOnClickListener(new FtpClickListener(activity, 6));
                            return;
                        }
                        // Unknown state: the server is stopped and the button gets kind 7.
                        case 4: {
                            FtpActivity activity = (FtpActivity) this.target;
                            activity.wifiConnected = false;
                            activity.stopServer();
                            ((FtpScreenBinding) activity.getBinding()).actionButton.setOnClickListener(new FtpClickListener(activity, 7));
                            return;
                        }
                        // Disabled state: the server is stopped as for unknown, but the button
                        // gets kind 5.
                        case 1: {
                            FtpActivity activity = (FtpActivity) this.target;
                            activity.wifiConnected = false;
                            activity.stopServer();
                            ((FtpScreenBinding) activity.getBinding()).actionButton.setOnClickListener(new FtpClickListener(activity, 5));
                        }
                    }
                }
        }
    }

    /**
     * Each typed constructor fixes the kind that matches its target's type: 3 for
     * CapabilitiesWatcher, 15 for MeasurementHost, 4 for MediaSessionHolder, and 1 for
     * NetworkTypeMonitor.
     */
    public MultiReceiver(CapabilitiesWatcher watcher) {
        this.kind = 3;
        this.target = watcher;
    }

    /**
     * Same as the (int, Object) constructor with the arguments swapped. The kind is not checked
     * against the target's type, so a mismatch shows up only as a ClassCastException in onReceive.
     */
    public MultiReceiver(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    public MultiReceiver(MeasurementHost host) {
        this.kind = 15;
        this.target = host;
    }

    public MultiReceiver(MediaSessionHolder sessionHolder) {
        this.kind = 4;
        this.target = sessionHolder;
    }

    public MultiReceiver(NetworkTypeMonitor monitor) {
        this.kind = 1;
        this.target = monitor;
    }
}
