/*
 * Wraps a compiled java.util.regex.Pattern. Java serialization goes through writeReplace, which
 * writes a RegexSerialized holding the pattern text and flags instead of the Pattern itself.
 * readResolve on that class then compiles them back into a Regex. toString gives the pattern
 * source.
 */
package regex;

import app.util.CoreUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class Regex implements Serializable {

    public final Pattern nativePattern;

    public Regex(String patternText) {
        // Invalid pattern syntax throws PatternSyntaxException here, before any field is set.
        Pattern compile = Pattern.compile(patternText);
        CoreUtils.checkNotNullWithSuffix(compile, "compile(pattern)");
        nativePattern = compile;
    }

    public Regex(Pattern pattern) {
        nativePattern = pattern;
    }

    private final Object writeReplace() {
        Pattern pattern = nativePattern;
        String patternText = pattern.pattern();
        CoreUtils.checkNotNullWithSuffix(patternText, "nativePattern.pattern()");
        // Flags are carried alongside the text, so options such as CASE_INSENSITIVE survive the
        // round trip.
        return new RegexSerialized(patternText, pattern.flags());
    }

    @Override
    public final String toString() {
        String text = nativePattern.toString();
        CoreUtils.checkNotNullWithSuffix(text, "nativePattern.toString()");
        return text;
    }
}
