/*
 * A chain link that also serves as an immutable map entry, with a fixed key and value. Its next
 * and previous links are rewired by the chain that owns it. Equality compares key and value, and
 * the hash is key hash XOR value hash, following the Map.Entry contract. Changing the value
 * through setValue always throws.
 */
package app.util2;

import java.util.Map;

public final class Node implements Map.Entry {
    public final Object key;
    public Node next;
    public Node previous;
    public final Object value;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another Node can be equal; a different Map.Entry implementation with the same key
        // and value is not equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof Node)) {
            return false;
        }
        Node other = (Node) o;
        return this.key.equals(other.key) && this.value.equals(other.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return (this.key.hashCode() ^ this.value.hashCode());
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
