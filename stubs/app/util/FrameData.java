// Stand-in for Firebase Crashlytics AutoValue report model (obfuscated, no served package); used by app.media.data.CustomTabsSession builders.
package app.util;

public final class FrameData {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public FrameData(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
