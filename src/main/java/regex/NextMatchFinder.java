package regex;

import kotlin.jvm.functions.Function2;

/**
 * Finds the next delimiter of a MatchSequence: given the input and the index to search from, it
 * returns a Pair of the match's start index and length, or null when there is none.
 */
public interface NextMatchFinder extends Function2 {
}
