/*
 * Walks nodes from next toward stop, following the direction chosen by the ForwardIterator
 * subclass. As a removal observer, it adjusts both positions before the chain unlinks a node, so
 * iteration skips removed entries without a concurrent-modification error.
 */
package app.util2;

import java.util.Iterator;

public abstract class NodeIterator extends DiffCallbackFactory implements Iterator {
    public Node next;
    public Node stop;

    public NodeIterator() {
    }

    @Override
    public final void onEntryRemoved(Node node) {
        // The removed node is both the next and the last one to visit, so iteration ends.
        if (this.stop == node && node == this.next) {
            this.next = null;
            this.stop = null;
        }
        // A removed stop moves one step back toward the start. For example, with a,b,c forward and
        // c removed, the stop becomes b.
        if (this.stop == node) {
            switch (((ForwardIterator) this).direction) {
                case 0:
                    this.stop = this.stop.previous;
                    break;
                default:
                    this.stop = this.stop.next;
                    break;
            }
        }
        // A removed next node is replaced by its successor in the walk direction, read from links
        // that are still intact. With next=b and stop=c, removing b sets next to c.
        if (this.next == node) {
            Node nextNode = null;
            // If the removed node was the stop, or no stop is set, nothing follows and next
            // becomes null.
            if (!(this.next == this.stop || this.stop == null)) {
                switch (((ForwardIterator) this).direction) {
                    case 0:
                        nextNode = this.next.next;
                        break;
                    default:
                        nextNode = this.next.previous;
                        break;
                }
            }
            this.next = nextNode;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    /**
     * Returns the current node and advances. After returning the stop node, next becomes null, so
     * a forward walk over a,b,c yields a, b, c and then ends.
     */
    @Override
    public final Object next() {
        Node node = this.next;
        Node nextNode = null;
        if (!(this.next == this.stop || this.stop == null)) {
            switch (((ForwardIterator) this).direction) {
                case 0:
                    nextNode = this.next.next;
                    break;
                default:
                    nextNode = this.next.previous;
                    break;
            }
        }
        this.next = nextNode;
        return node;
    }
}
