/*
 * Holds one shared CacheEntry built from null arguments, plus a mutable current entry.
 */
package app.continuation;

import cache.CacheEntry;

public abstract class SharedState {
    public static final CacheEntry empty = new CacheEntry(null, null, null);

    public static CacheEntry current;
}
