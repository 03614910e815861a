package app.media.data;

import app.player.flow.FlowStage;

public final class FlowCollectContinuation extends pf.c_2 {
    public Object result;
    public int label;
    public final FlowStage stage;

    public FlowCollectContinuation(FlowStage stage, nf.f_2 continuation) {
        super(continuation);
        this.stage = stage;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Stores the resumed result and sets label's sign bit before re-entering emit with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.stage.emit(null, this);
    }
}
