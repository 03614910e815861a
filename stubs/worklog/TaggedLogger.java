// Stand-in for androidx.work.Logger (WorkManager is not on the class path): tag(name) =
// Logger.tagWithPrefix, get() = the shared logger, debug(tag, message, throwables) = Log.d.
package worklog;

import android.util.Log;

public class TaggedLogger {
    private static final TaggedLogger INSTANCE = new TaggedLogger();

    public static String tag(String name) {
        // Tags are limited to 23 characters, like WorkManager's.
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static TaggedLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (throwables != null && throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
