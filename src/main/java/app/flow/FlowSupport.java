package app.flow;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function3;

public abstract class FlowSupport {
    public static final Function3 SENTINEL;

    static {
        SentinelFunction sentinel = SentinelFunction.INSTANCE;
        // The arity is checked once at class load, before SENTINEL is published as a
        // Function3.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(sentinel, 3);
        SENTINEL = sentinel;
    }
}
