/*
 * Holds one timed lyric entry with an optional translation and a cached layout; entries are
 * ordered by timeMillis.
 */
package lyrics;

import android.text.StaticLayout;

public final class LyricLine implements Comparable {

    public StaticLayout staticLayout;
    public String text;
    public String translation;
    public float scale;
    public long timeMillis;

    @Override
    public int compareTo(Object another) {
        LyricLine lyricLine = (LyricLine) another;
        // Returns -1 for null; otherwise it returns the time difference, which is negative when
        // this line is earlier.
        return lyricLine == null ? -1 : (int) (timeMillis - lyricLine.timeMillis);
    }
}
