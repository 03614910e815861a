/*
 * Lazy sequence of matches over input, starting at startIndex and bounded by length. Each call to
 * iterator() returns a new MatchSequenceIterator built on this object, which reads these fields
 * and calls nextMatch to step from one match to the next.
 */
package regex;

import kotlin.sequences.Sequence;

import app.util.CoreUtils;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class MatchSequence implements Sequence {

    public final Function2 nextMatch;

    public final CharSequence input;

    public final int startIndex;

    public final int length;

    public MatchSequence(CharSequence input, int startIndex, int length, NextMatchFinder nextMatch) {
        CoreUtils.checkParameterIsNotNull(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.length = length;
        this.nextMatch = nextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
