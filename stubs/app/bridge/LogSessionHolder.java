// Stand-in for media3's PlayerId.LogSessionIdApi31 (private in media3): wraps a platform
// LogSessionId (API 31+). mode is the class-initialisation marker MetricsSessionHolder reads.
package app.bridge;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public static int mode;

    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
