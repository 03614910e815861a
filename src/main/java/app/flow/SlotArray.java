/*
 * Holds an array of shared-flow slots together with an index and a count.
 */
package app.flow;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public abstract class SlotArray {
    public int index;
    public AbstractSharedFlowSlot[] slots;
    public int count;
}
