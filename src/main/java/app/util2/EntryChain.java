/*
 * An insertion-ordered doubly linked list of Node entries with head, tail and size. Iterators it
 * creates are kept as weak keys in iterators, so ones no longer referenced drop out. remove
 * notifies every live iterator before unlinking the node, which lets each iterator step past the
 * node using its still-intact links. Lookup here is a linear scan by key equality, which
 * subclasses may replace.
 */
package app.util2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EntryChain implements Iterable {
    public Node head;
    /**
     * The keys are the live iterators, used as removal observers; the Boolean values are never
     * read here.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public Node tail;

    /**
     * Walks from head comparing keys with equals and returns null when no node matches.
     */
    public Node findNode(Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Two chains are equal when they have the same size and equal entries in the same order, so
     * order matters.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryChain)) {
            return false;
        }
        EntryChain entryChain = (EntryChain) obj;
        if (this.size != entryChain.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator iterator2 = entryChain.iterator();
        while (iterator.hasNext() && iterator2.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            Object next2 = iterator2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        // Both iterators must be exhausted together, which guards against lengths that differ
        // despite equal size fields.
        return !(iterator.hasNext() || iterator2.hasNext());
    }

    public Object remove(Object key) {
        Node node = findNode(key);
        if (node == null) {
            return null;
        }
        this.size--;
        // Observers are called before the links change, because they read node.next and
        // node.previous to reposition themselves.
        if (!this.iterators.isEmpty()) {
            for (DiffCallbackFactory observer : (Set<DiffCallbackFactory>) this.iterators.keySet()) {
                observer.onEntryRemoved(node);
            }
        }
        Node previousNode = node.previous;
        Node nextNode = node.next;
        if (previousNode != null) {
            previousNode.next = nextNode;
        } else {
            this.head = nextNode;
        }
        if (node.next != null) {
            node.next.previous = previousNode;
        } else {
            this.tail = previousNode;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    /**
     * Sums the entry hashes, so the result does not depend on order and an empty chain hashes to
     * 0.
     */
    @Override
    public final int hashCode() {
        int h = 0;
        Iterator i = iterator();
        while (i.hasNext()) {
            h += ((Map.Entry) i.next()).hashCode();
        }
        return h;
    }

    /**
     * Each call registers a new forward iterator from head to tail, so it stays consistent if
     * entries are removed during iteration.
     */
    @Override
    public final Iterator iterator() {
        ForwardIterator it = new ForwardIterator(this.head, this.tail, 0);
        this.iterators.put(it, Boolean.valueOf(false));
        return it;
    }

    /**
     * Produces entries in order, for example "[a=1, b=2]", or "[]" when the chain is empty.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            b.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                b.append(", ");
            }
        }
        b.append("]");
        return b.toString();
    }
}
