/*
 * Carries only the pattern text and flag bits. On deserialization readResolve compiles them with
 * the same flags and returns a new Regex in place of this holder.
 */
package regex;

import app.util.CoreUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

// Serialized form of Regex, turned back into a Regex on deserialization
public final class RegexSerialized implements Serializable {

    public final int flags;

    /**
     * A fixed serialVersionUID keeps older streams readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 0L;

    public final String pattern;

    public RegexSerialized(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        // A stream holding invalid pattern text makes this throw PatternSyntaxException.
        Pattern compile = Pattern.compile(pattern, flags);
        CoreUtils.checkNotNullWithSuffix(compile, "compile(pattern, flags)");
        return new Regex(compile);
    }
}
