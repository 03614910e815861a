/*
 * Flow that collects upstream through a new SongListLoader made from the downstream collector,
 * index and 0, returning the suspended marker while suspended and Unit once done.
 */
package app.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScopedFlow implements Flow<Object> {
    public final Flow<Object> upstream;
    public final int index;

    public ScopedFlow(Flow upstream, int index) {
        this.upstream = upstream;
        this.index = index;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each collect builds its own SongListLoader, so separate collections share none of its
        // state.
        Object result = this.upstream.collect(new SongListLoader(flowCollector, this.index, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
