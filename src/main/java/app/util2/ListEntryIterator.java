/*
 * A forward iterator over a chain that tracks the last returned node. started means nothing has
 * been returned yet, so the next call starts from the chain's current head. Removing the current
 * node moves the position back, so iteration continues with the removed node's successor.
 */
package app.util2;

import java.util.Iterator;

public final class ListEntryIterator extends DiffCallbackFactory implements Iterator {
    public Node current;
    public final EntryChain list;
    public boolean started;

    public ListEntryIterator(EntryChain list) {
        this.list = list;
        this.started = true;
    }

    @Override
    public final void onEntryRemoved(Node node) {
        // Stepping back to the previous node makes next() return what follows it. If the removed
        // node was the head, started is set again so next() begins at the new head.
        if (node == this.current) {
            this.current = this.current.previous;
            this.started = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean result = false;
        if (this.started) {
            if (this.list.head != null) {
                result = true;
            }
            return result;
        } else if (this.current == null) {
            return false;
        } else {
            if (this.current.next != null) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public final Object next() {
        Node node = null;
        if (this.started) {
            this.started = false;
            node = this.list.head;
        } else if (this.current != null) {
            node = this.current.next;
        }
        this.current = node;
        return this.current;
    }
}
