package core;

import android.app.Application;

/**
 * Holds the application for the ads set-up. AppContext sets it once, before the Mobile Ads SDK
 * and the app-open ad manager are initialised, and reads it back afterwards; null means the
 * set-up has not run in this process yet.
 */
public final class DiffCallbackFactory {
    public static Application application;

    private DiffCallbackFactory() {
    }
}
