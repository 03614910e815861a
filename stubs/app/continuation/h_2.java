// Stand-in for SuspendLambda under the short name app.continuation.h_2: the same as pf.h_2 (e = invoke, h = invokeSuspend).
package app.continuation;

import kotlin.coroutines.Continuation;

public abstract class h_2 extends pf.h_2 {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
