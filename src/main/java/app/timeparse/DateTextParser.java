/*
 * Static helpers for reading fixed-position fields out of date text, plus a shared UTC time zone.
 */
package app.timeparse;

import java.util.TimeZone;

public abstract class DateTextParser {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * An offset past the end returns false instead of throwing, so optional trailing characters
     * can be probed; a negative offset still throws from charAt.
     */
    public static boolean isCharAt(String dateString, int offset, char c) {
        return offset < dateString.length() && dateString.charAt(offset) == c;
    }

    /**
     * Parses the decimal digits of dateString from startIndex (inclusive) to endIndex (exclusive).
     * The value is accumulated as a negative number and negated at the end.
     */
    public static int parseDigits(int startIndex, String dateString, int endIndex) {
        // Bounds are checked first; for example, startIndex 5 with endIndex 3 throws with the
        // whole string as the message.
        if (startIndex < 0 || endIndex > dateString.length() || startIndex > endIndex) {
            throw new NumberFormatException(dateString);
        }
        int result;
        int index = startIndex;
        // An empty range, where startIndex equals endIndex, returns 0.
        if (index < endIndex) {
            int digit = Character.digit(dateString.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + dateString.substring(startIndex, endIndex));
            }
            result = -digit;
        } else {
            result = 0;
        }
        while (index < endIndex) {
            // Character.digit also accepts Unicode decimal digits other than ASCII.
            int digit = Character.digit(dateString.charAt(index++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + dateString.substring(startIndex, endIndex));
            }
            // For "0930" the running value goes 0, -9, -93, -930, and 930 is returned.
            result = (result * 10) - digit;
        }
        return -result;
    }
}
