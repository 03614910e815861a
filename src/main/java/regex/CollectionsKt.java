/*
 * Returns an iterable's size without iterating it when it is a Collection, and the caller's
 * default otherwise, for example for use as a capacity hint.
 */
package regex;

import app.util.CoreUtils;

import helpers.CoroutineHelpers;

import java.util.Collection;

public abstract class CollectionsKt extends CoroutineHelpers {

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        CoreUtils.checkParameterIsNotNull(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
