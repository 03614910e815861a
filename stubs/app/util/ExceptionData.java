// Stand-in for Firebase Crashlytics AutoValue report model (obfuscated, no served package); used by app.media.data.CustomTabsSession builders.
package app.util;

import java.util.List;

public final class ExceptionData extends ExceptionInfo {
    public final String type;
    public final String reason;
    public final List frames;
    public final ExceptionInfo causedBy;
    public final Integer overflowCount;

    public ExceptionData(String type, String reason, List frames, ExceptionInfo causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
