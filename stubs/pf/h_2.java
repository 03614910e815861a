// Stand-in for the R8-renamed kotlin.coroutines.jvm.internal.SuspendLambda (pf.h_2) of the code's coroutine
// bodies: h(result) is what invokeSuspend runs, and e(scope, completion) is the Function2.invoke the
// coroutine builders call.
package pf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class h_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object e(Object scope, Object completion);

    public abstract Object h(Object result);

    @Override
    public final Object invoke(Object scope, Object completion) {
        return e(scope, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
