package app.media;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChoiceFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object value;
    public final Object extra;

    public ChoiceFlow(Flow upstream, Object value, Serializable extra, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int kind = this.kind;
        Object extra = this.extra;
        Object value = this.value;
        Flow upstream = this.upstream;
        // kind 0 needs value to be a SongCursorReader and extra a String. Every other kind needs
        // value to be a Flow and extra a uf.q_2.
        switch (kind) {
            case 0: {
                Object result = upstream.collect(new FavouritePlaylistFlow(flowCollector, (SongCursorReader) value, (String) extra), continuation);
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
            default: {
                // Upstream is listed first, so its values come first in each combined pair.
                Flow[] flows = {upstream, (Flow) value};
                CombineFlowsLambda combineFlowsLambda = new CombineFlowsLambda((uf.q_2) extra, null, 2);
                hg.k_2 combineBlock = new hg.k_2(null, gg.r_2.i, combineFlowsLambda, flowCollector, flows);
                hg.m_2 scope = new hg.m_2(continuation, continuation.getContext());
                Object result = dg.z_2.R(scope, scope, combineBlock);
                // The suspended marker is passed back as is. Any finished result is reported as
                // Unit.
                if (result != suspended) {
                    result = unit;
                }
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
        }
    }
}
