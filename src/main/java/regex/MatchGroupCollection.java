/*
 * Read-only list view over the capture groups of the match's Matcher. Values are read from the
 * matcher on each call, so they follow whatever state that matcher is in.
 */
package regex;

import kotlin.collections.AbstractList;

public final class MatchGroupCollection extends AbstractList {

    public final MatchResultImpl matchResult;

    public MatchGroupCollection(MatchResultImpl matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object element) {
        // Only Strings can be elements, so any other argument is reported absent without scanning.
        return !(element instanceof String) ? false : super.contains((String) element);
    }

    // Groups that did not participate in the match are reported as empty strings
    @Override
    public final Object get(int i) {
        java.lang.String group = matchResult.matcher.group(i);
        return group == null ? "" : group;
    }

    @Override
    public final int getSize() {
        // Group 0 is the whole match, so a pattern with two groups yields a size of 3.
        return matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof String) ? -1 : super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof String) ? -1 : super.lastIndexOf((String) element);
    }
}
