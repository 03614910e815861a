/*
 * Lets a flow collector emit straight into a producer's send channel. Each emitted value is sent
 * on the channel, and the caller suspends while send suspends.
 */
package app.flow;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import kotlin.coroutines.Continuation;



import kotlinx.coroutines.flow.FlowCollector;

public final class EmitAdapter implements FlowCollector {
    public final SendChannel delegate;

    public EmitAdapter(ProducerScope producer) {
        delegate = producer;
    }

    @Override // stream.DataCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object sent = delegate.send(obj, continuation);
        // The suspension marker must be passed up unchanged. Any other result of send means the
        // value went through, and it is reported as Unit.
        if (sent == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sent;
        }
        return kotlin.Unit.INSTANCE;
    }
}
