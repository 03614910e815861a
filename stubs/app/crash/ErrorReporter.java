// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler): isDisabled(class) tells
// whether a class was switched off after a crash; report(class, error) records the crash and
// switches that class off.
package app.crash;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ErrorReporter {
    private static final Set<Class<?>> DISABLED = Collections.synchronizedSet(new HashSet<Class<?>>());

    private ErrorReporter() {
    }

    public static boolean isDisabled(Class<?> owner) {
        return DISABLED.contains(owner);
    }

    public static void report(Class<?> owner, Throwable error) {
        DISABLED.add(owner);
        Log.w("ErrorReporter", owner.getName() + " disabled after an error", error);
    }
}
