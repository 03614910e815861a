/*
 * Provider of a set that resolves every source provider once, on the first get, and caches the
 * results. Later calls return an unmodifiable view of the cached set, and sources is dropped after
 * resolution.
 */
package di;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

public final class LazySet implements Provider {
    public volatile Set sources;

    public volatile Set resolved;

    @Override
    public final Object get() {
        // Double-checked on the volatile field, so only the first caller builds the set; sources
        // must be non-null by then.
        if (this.resolved == null) {
            synchronized(this) {
                if (this.resolved == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized(this) {
                        Iterator iterator = this.sources.iterator();

                        while(iterator.hasNext()) {
                            // Equal results from different providers collapse into one element.
                            set.add(((Provider) iterator.next()).get());
                        }

                        this.resolved = set;
                        this.sources = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(this.resolved);
    }
}
