package app.compat;

import activity.BackInvokedCallbackAdapter;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.TaskPool;

import java.util.Objects;

public abstract class BackCallbackCompat {
    /**
     * OnBackInvokedDispatcher exists only from API 33, so callers must check the SDK level first.
     */
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackPressAction action) {
        Objects.requireNonNull(action);
        // The adapter is returned so the caller can pass it to unregisterCallback later.
        BackInvokedCallbackAdapter adapter = new BackInvokedCallbackAdapter(1, action);
        TaskPool.registerBackCallback((OnBackInvokedDispatcher) dispatcher, adapter);
        return adapter;
    }

    /**
     * dispatcher must be an OnBackInvokedDispatcher, or the cast throws ClassCastException.
     */
    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(TaskPool.toBackCallback(callback));
    }
}
