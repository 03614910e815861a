/*
 * Turns LRC-style lyric text into LyricLine objects sorted by time. Each line must start with one
 * or more [mm:ss.xx] or [mm:ss.xxx] tags followed by text. A line carrying several tags yields one
 * entry per tag, each with the same text. Lines that do not match are skipped.
 */
package lyrics;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LrcParser {

    /**
     * Group 1 captures the whole run of tags, and group 3 captures the text, which must be at
     * least one character long.
     */
    public static final Pattern LINE_PATTERN =
            Pattern.compile("((\\[\\d\\d:\\d\\d\\.\\d{2,3}\\])+)(.+)");
    public static final Pattern TIME_TAG_PATTERN =
            Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d{2,3})\\]");

    public static ArrayList<LyricLine> parse(String lyricsText) {

        // Null or empty input returns null rather than an empty list.
        if (TextUtils.isEmpty(lyricsText)) {
            return null;
        }

        // Removes the byte order mark character; replace removes every occurrence, not only the
        // leading one.
        if (lyricsText.startsWith("\ufeff")) {
            lyricsText = lyricsText.replace("\ufeff", "");
        }

        ArrayList<LyricLine> lyricLines = new ArrayList<>();

        for (String line : lyricsText.split("\\n")) {
            ArrayList<LyricLine> lineEntries = null;

            if (!TextUtils.isEmpty(line)) {
                // Trimming also removes a trailing carriage return left by splitting CRLF text on
                // newline alone.
                line = line.trim();
                Matcher matcher = LINE_PATTERN.matcher(line);
                if (matcher.matches()) {
                    String group = matcher.group(1);
                    String text = matcher.group(3);
                    lineEntries = new ArrayList<>();
                    Matcher timeTagMatcher = TIME_TAG_PATTERN.matcher(group);
                    while (timeTagMatcher.find()) {
                        long min = Long.parseLong(timeTagMatcher.group(1));
                        long sec = Long.parseLong(timeTagMatcher.group(2));
                        String secFrac = timeTagMatcher.group(3);
                        long secFracInt = Long.parseLong(secFrac);
                        // Two fraction digits are hundredths and three are milliseconds:
                        // [01:02.50] gives 60000 + 2000 + 500 = 62500, and [01:02.500] gives the
                        // same value.
                        long timeMillis =
                                min * DateUtils.MINUTE_IN_MILLIS + sec * DateUtils.SECOND_IN_MILLIS + (secFrac.length() == 2 ? secFracInt * 10 : secFracInt);
                        LyricLine lrcLine = new LyricLine();
                        lrcLine.timeMillis = timeMillis;
                        lrcLine.text = text;
                        lrcLine.scale = Float.MIN_VALUE;
                        lineEntries.add(lrcLine);
                    }
                }
            }
            if (lineEntries != null && !lineEntries.isEmpty()) {
                lyricLines.addAll(lineEntries);
            }
        }

        // Orders lines by timeMillis through LyricLine.compareTo, which merges multi-tag entries
        // into time order.
        Collections.sort(lyricLines);

        return lyricLines;
    }

}
