/*
 * Lets callers hold the platform back-gesture dispatcher and its callbacks as plain Objects.
 * getDispatcher takes the dispatcher from an Activity, registerCallback wraps a Kotlin Function0
 * at overlay priority, and unregisterCallback removes it.
 */
package app.compat;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, Function0 action) {
        Objects.requireNonNull(action);
        // Each call builds a new adapter, so the returned adapter is the only handle that
        // unregisters this action.
        OnBackInvokedCallback adapter = action::invoke;
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, adapter);
        return adapter;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
