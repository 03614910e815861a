/*
 * Holds an optional LogSessionHolder for media metrics. Below API 31 only the no-argument form,
 * with a null session, is allowed; the other forms wrap a given or newly built session.
 */
package app.bridge;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class MetricsSessionHolder {

    public final LogSessionHolder session;

    static {
        // Only initializes the classes involved; the instance is not kept.
        if (Util.SDK_INT < 31) {
            new MetricsSessionHolder();
        } else {
            int mode = LogSessionHolder.mode;
        }
    }

    public MetricsSessionHolder() {
        // Throws on API 31 or later.
        Assertions.checkState(Util.SDK_INT < 31);
        this.session = null;
    }

    public MetricsSessionHolder(LogSessionId logSessionId) {
        this(new LogSessionHolder(logSessionId));
    }

    public MetricsSessionHolder(LogSessionHolder session) {
        this.session = session;
    }
}
