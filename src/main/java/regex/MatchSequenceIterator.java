/*
 * Splits the input lazily. Each calcNext asks nextMatch for the next delimiter from
 * nextSearchIndex, yields the span from currentStartIndex to just before it, then moves past the
 * delimiter. hasNext and next share the nextState cache, so hasNext can be called repeatedly
 * without skipping a range. After the final range, nextSearchIndex becomes -1, which makes the
 * following calcNext report done.
 */
package regex;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Iterates the ranges of a MatchSequence's input that lie between delimiters. After length ranges
 * (when length is above 0) the rest of the input is the last range.
 */
public final class MatchSequenceIterator implements Iterator<IntRange> {
    private final MatchSequence sequence;
    // -1 before the next range is computed, 0 when done, 1 when nextItem is ready.
    private int nextState = -1;
    private int currentStartIndex;
    private int nextSearchIndex;
    private IntRange nextItem;
    private int counter;

    public MatchSequenceIterator(MatchSequence sequence) {
        this.sequence = sequence;
        // The start is clamped into 0..input length. A start equal to the length yields one empty
        // range.
        int start = Math.max(0, Math.min(sequence.startIndex, sequence.input.length()));
        this.currentStartIndex = start;
        this.nextSearchIndex = start;
    }

    private void calcNext() {
        int inputLength = sequence.input.length();
        if (nextSearchIndex < 0) {
            nextState = 0;
            nextItem = null;
            return;
        }
        // The counter only advances when length is above 0. With length 2, the first call counts 1
        // and searches, and the second counts 2 and returns the rest, so there are at most two
        // ranges.
        if ((sequence.length > 0 && ++counter >= sequence.length) || nextSearchIndex > inputLength) {
            nextItem = new IntRange(currentStartIndex, inputLength - 1);
            nextSearchIndex = -1;
        } else {
            Pair match = (Pair) sequence.nextMatch.invoke(sequence.input, nextSearchIndex);
            if (match == null) {
                nextItem = new IntRange(currentStartIndex, inputLength - 1);
                nextSearchIndex = -1;
            } else {
                int index = (Integer) match.getFirst();
                int length = (Integer) match.getSecond();
                nextItem = new IntRange(currentStartIndex, index - 1);
                currentStartIndex = index + length;
                // After an empty match the search starts one further on, otherwise the same spot
                // would match forever. For example, a match at 3 with length 0 ends the range at
                // 2; the next range starts at 3 and searching resumes at 4.
                nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
            }
        }
        nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public IntRange next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
