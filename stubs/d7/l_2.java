// Stand-in for the R8-merged Kotlin helper class d7.l_2: J = kotlin.ResultKt.throwOnFailure,
// N(continuation, context, block) = kotlinx.coroutines.BuildersKt.withContext(context, block, continuation),
// g = kotlin.comparisons.ComparisonsKt.compareValues.
package d7;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class l_2 {
    private l_2() {}

    public static void J(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object N(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static int g(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
