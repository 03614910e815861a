// Stand-in for a boxed kotlin.time.Duration (Java cannot name the Kotlin value class): the raw
// duration value made by a Duration factory such as CoreUtils.toDuration.
package duration;

public final class RestartTimeout {
    public final long rawValue;

    public RestartTimeout(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestartTimeout && ((RestartTimeout) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }
}
