package flow;

import app.player.flow.FlowStage;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes every value of the upstream flow through the FlowStage transformation chosen by index
 * (1 and 2: list to set, 7: videos in the saved sort order, ...).
 */
public final class FlowWrapper implements Flow<Object> {
    public final Flow upstream;
    public final int index;

    public FlowWrapper(Flow upstream, int index) {
        this.upstream = upstream;
        this.index = index;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return upstream.collect(new FlowStage(collector, index), continuation);
    }
}
