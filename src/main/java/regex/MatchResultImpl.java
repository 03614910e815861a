/*
 * Holds the Matcher of one match. The groups field starts out null, and the input is only checked
 * for null, not stored.
 */
package regex;

import app.util.CoreUtils;

import java.util.regex.Matcher;

public final class MatchResultImpl {

    public final Matcher matcher;

    public MatchGroupCollection groups;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        CoreUtils.checkParameterIsNotNull(input, "input");
        this.matcher = matcher;
    }
}
