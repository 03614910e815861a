// Stand-in for Hilt's view-model key set (dagger.hilt.android.internal.lifecycle), which is not on the class path.
package collect;

import java.util.Collections;
import java.util.Set;

/** The keys of the view models Hilt creates itself; the app declares none. */
public final class DefaultFlags {
    public static final Set<String> FLAGS = Collections.emptySet();

    private DefaultFlags() {
    }
}
