/*
 * A one-shot suspend lambda that logs a fetch error: invoke builds a fresh instance carrying the
 * message through create, runs its body with Unit, and returns Unit without suspending. The body
 * hands its input to CoroutineHelpers.throwOnFailure, then writes the message to the Android error
 * log under the tag SessionConfigFetcher.
 */
package app.preferences;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import helpers.CoroutineHelpers;
import kotlin.jvm.functions.Function2;

public final class FetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    // ~ internal suspend state (param)
    public Object message;

    public FetchErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchErrorLogger logger = new FetchErrorLogger(2, continuation);
        logger.message = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        // The first argument must be a String or null; any other type throws ClassCastException at
        // this cast.
        FetchErrorLogger logger = (FetchErrorLogger) create((String) str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        String str = (String) message;
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + str);
        return Unit.INSTANCE;
    }
}
