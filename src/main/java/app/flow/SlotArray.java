package app.flow;

/**
 * Holds the slots array along with the count and index fields.
 */
public abstract class SlotArray {
    public int index;
    public FlowSlot[] slots;
    public int count;
}
