/*
 * Adds a HashMap index from key to node on top of the chain, so lookups are hashed instead of a
 * linear scan. put appends new keys at the tail, and remove keeps the index in step with the list.
 */
package app.util2;

import java.util.HashMap;

public final class LinkedEntryMap extends EntryChain {
    public final HashMap map = new HashMap();

    @Override
    public final Node findNode(Object key) {
        return (Node) this.map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        // The list node is unlinked first, because super.remove finds the node through findNode,
        // which reads this map.
        Object result = super.remove(key);
        this.map.remove(key);
        return result;
    }

    /**
     * An existing key keeps its old value, which is returned; a new key is linked after the tail
     * and null is returned.
     */
    public final Object put(Object key, Object value) {
        Node node = findNode(key);
        if (node != null) {
            return node.value;
        }
        HashMap hashMap = this.map;
        Node lastKey = new Node(key, value);
        this.size++;
        Node lastNode = this.tail;
        // An empty chain has no tail, so the new node becomes the head as well.
        if (lastNode == null) {
            this.head = lastKey;
        } else {
            lastNode.next = lastKey;
            lastKey.previous = lastNode;
        }
        this.tail = lastKey;
        hashMap.put(key, lastKey);
        return null;
    }
}
