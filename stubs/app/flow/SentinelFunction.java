// Stand-in for kotlinx.coroutines' emit function reference (FlowCollector::emit, SafeCollectorKt's emitFun), which the library keeps package-private; app.flow.FlowSupport publishes it.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Calls emit(value) on the collector it is given. */
public final class SentinelFunction implements Function3<FlowCollector<Object>, Object, Continuation<Object>, Object> {
    public static final SentinelFunction INSTANCE = new SentinelFunction();

    @Override
    public Object invoke(FlowCollector<Object> collector, Object value, Continuation<Object> continuation) {
        return collector.emit(value, continuation);
    }
}
