package app.flow;

import channels.ProducerPort;
import channels.SendPort;

import context.Resumable;

import coroutine.SuspendMarker;

import result.VoidResult;

import stream.DataCollector;

/**
 * Lets a send port act as a collector by forwarding each emitted value to it.
 */
public final class EmitAdapter implements DataCollector {
    public final SendPort delegate;

    public EmitAdapter(ProducerPort producer) {
        delegate = producer;
    }

    @Override // stream.DataCollector
    public final Object emit(Object obj, Resumable continuation) {
        // Only the suspend marker is passed up; any other send result becomes VoidResult.
        Object sent = delegate.send(obj, continuation);
        if (sent == SuspendMarker.COROUTINE_SUSPENDED) {
            return sent;
        }
        return VoidResult.INSTANCE;
    }
}
