/*
 * Continuation for FavouritePlaylistFlow.emit, with fields for a collector and a list that emit
 * can keep across suspension; on resumption it stores the result and calls emit again with itself.
 */
package app.media;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public FlowCollector collector;

    public ArrayList collected;

    public final FavouritePlaylistFlow owner;

    public CollectContinuation(FavouritePlaylistFlow favouritePlaylistFlow, Continuation continuation) {
        super(continuation);
        this.owner = favouritePlaylistFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state flags this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
