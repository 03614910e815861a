/*
 * A flow that can absorb extra context, capacity and overflow settings through fuse.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface Fusible extends Flow {
    Flow fuse(CoroutineContext context, int capacity, int onBufferOverflow);
}
