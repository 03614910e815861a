package app.media.tasks;

import kotlin.jvm.functions.Function1;

/**
 * Outcome of a permission request (kind 19: the permission screen's Allow): tells the listener
 * whether every permission was granted.
 */
public final class RequestCallback {
    public final Function1 listener;
    public final int kind;
    public final Object target;

    public RequestCallback(Function1 listener, int kind, Object target) {
        this.listener = listener;
        this.kind = kind;
        this.target = target;
    }

    public void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList) {
        listener.invoke(allGranted);
    }
}
