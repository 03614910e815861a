package helpers;

import java.util.Objects;

/**
 * String joins the list rows and labels build ("12 songs", "0 selected", "05"), a builder
 * finisher and null checks.
 */
public final class ListTransforms {

    private ListTransforms() {
    }

    /** prefix followed by value, e.g. ("0", 5) gives "05". */
    public static String padWith(String prefix, int value) {
        return prefix + value;
    }

    /** count, separator and label, e.g. (12, " ", "songs") gives "12 songs". */
    public static String concat(int count, String separator, String label) {
        return count + separator + label;
    }

    public static String join(int count, String separator, String label) {
        return concat(count, separator, label);
    }

    /** prefix followed by text, e.g. ("0 ", "selected") gives "0 selected". */
    public static String concatText(String prefix, String text) {
        return prefix + text;
    }

    public static String joinLabel(String prefix, String text) {
        return prefix + text;
    }

    /** Appends value and closing to the builder and returns its text. */
    public static String appendAndClose(StringBuilder sb, long value, String closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    /** Throws a NullPointerException when value is null. */
    public static void checkController(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkSession(Object value) {
        Objects.requireNonNull(value);
    }

    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }

    public static void consume(Object value) {
        Objects.requireNonNull(value);
    }
}
