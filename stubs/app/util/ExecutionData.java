// Stand-in for Firebase Crashlytics AutoValue report model (obfuscated, no served package); used by app.media.data.CustomTabsSession builders.
package app.util;

import java.util.List;

public final class ExecutionData {
    public final List threads;
    public final ExceptionInfo exception;
    public final ExecutionExtras appExitInfo;
    public final SignalInfo signal;
    public final List binaries;

    public ExecutionData(List threads, ExceptionInfo exception, ExecutionExtras appExitInfo, SignalInfo signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
