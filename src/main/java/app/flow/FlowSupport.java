package app.flow;

import app.util.ArityChecks;

import functions.ThreeArgFunction;

public abstract class FlowSupport {
    public static final ThreeArgFunction SENTINEL;

    static {
        SentinelFunction sentinel = SentinelFunction.INSTANCE;
        // The arity is checked once at class load, before SENTINEL is published as a
        // ThreeArgFunction.
        ArityChecks.checkArity(3, sentinel);
        SENTINEL = sentinel;
    }
}
