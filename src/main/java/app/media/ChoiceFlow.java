/*
 * Flow whose collect behavior is chosen by kind: kind 0 collects upstream through a
 * FavouritePlaylistFlow built from the downstream collector, value and extra, and any other kind
 * combines upstream with the flow in value using the function in extra. Both paths return the
 * coroutine suspended marker while collection is suspended and Unit once it finishes.
 */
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
        // value to be a Flow and extra a kotlin.jvm.functions.Function3.
        switch (kind) {
            case 0: {
                Object result = upstream.collect(new FavouritePlaylistFlow(flowCollector, (SongCursorReader) value, (String) extra), continuation);
                // Any result other than the suspended marker means upstream finished without
                // suspending.
                if (result != suspended) {
                    return unit;
                }
                return result;
            }
            default: {
                Flow[] flows = {upstream, (Flow) value};
                // combine emits once both flows have produced a value, then again whenever either
                // emits, passing the latest pair to the function.
                Flow combined = kotlinx.coroutines.flow.FlowKt.combine(flows[0], flows[1], (kotlin.jvm.functions.Function3) extra);
                Object result = combined.collect(flowCollector, continuation);
                // Mapping every finished result to Unit first leaves the second check to pass on
                // only the suspended marker.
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
