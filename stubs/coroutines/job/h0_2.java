// Stand-in for the R8-renamed kotlinx.coroutines.Dispatchers holder (h0_2): b = Dispatchers.getIO().
package coroutines.job;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0_2 {
    private h0_2() {}

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
