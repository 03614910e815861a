/*
 * Predicate that runs PlaylistBindCoroutine.INSTANCE on each value and unboxes its Boolean result;
 * any other result type throws.
 */
package app.media;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function = PlaylistBindCoroutine.INSTANCE;

    public FunctionPredicate() {
    }

    public final boolean test(Object obj) {
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
