package helpers;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the app's event bus (greenrobot EventBus default instance) under the names its callers
 * use.
 */
public final class DispatcherProvider {

    private DispatcherProvider() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus get() {
        return EventBus.getDefault();
    }

    public static EventBus instance() {
        return EventBus.getDefault();
    }

    public static EventBus dispatcher() {
        return EventBus.getDefault();
    }

    public static EventBus getDispatcher() {
        return EventBus.getDefault();
    }
}
