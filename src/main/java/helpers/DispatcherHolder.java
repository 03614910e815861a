package helpers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers the app's scopes and flows run on.
 */
public final class DispatcherHolder {

    private DispatcherHolder() {
    }

    /** The dispatchers object itself, read by callers before they pick one. */
    public static final Dispatchers scopeHolder = Dispatchers.INSTANCE;

    public static final CoroutineDispatcher MAIN = Dispatchers.getMain();

    public static final CoroutineDispatcher main = MAIN;

    public static final CoroutineDispatcher background = Dispatchers.getIO();

    public static final CoroutineDispatcher backgroundDispatcher = background;
}
