/*
 * Tests how LrcParser.parse reads LRC text. Each time tag on a line yields its own LyricLine, and
 * lines come back sorted by time. Lines with no valid tag or no text give none.
 */
package lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LRC rules the synced lyrics rest on. */
@RunWith(RobolectricTestRunner.class)
public class LrcParserTest {
    @Test
    public void timedLinesAreReadInTimeOrder() {
        // The byte-order mark, the mixed CRLF and LF endings, the title tag, the untagged line and
        // the timed line with no text add nothing.
        List<LyricLine> lines = LrcParser.parse("\ufeff[ti:Song]\r\n"
                + "[00:12.50][01:05.300]Chorus\r\n"
                + "[00:03.07]Verse\r\n"
                + "plain text\n"
                + "[00:20.00]\n"
                + "[02:00.999]End");

        assertEquals(4, lines.size());
        // Two fraction digits are hundredths, three are milliseconds.
        assertEquals(3070, lines.get(0).timeMillis);
        assertEquals("Verse", lines.get(0).text);
        assertEquals(12500, lines.get(1).timeMillis);
        assertEquals("Chorus", lines.get(1).text);
        // 01:05.300 is 65 s plus 300 ms, so 65300.
        assertEquals(65300, lines.get(2).timeMillis);
        assertEquals("Chorus", lines.get(2).text);
        assertEquals(120999, lines.get(3).timeMillis);
        assertEquals("End", lines.get(3).text);
    }

    @Test
    public void textWithoutTimeTagsGivesNoLines() {
        // Empty input gives null, not an empty list. A one-digit minute does not count as a time
        // tag.
        assertNull(LrcParser.parse(""));
        assertEquals(0, LrcParser.parse("Just words\n[ar:Someone]\n[0:12.50]short minutes").size());
    }
}
