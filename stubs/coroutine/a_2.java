// Stand-in for the R8-renamed kotlin.coroutines.intrinsics.CoroutineSingletons holder (a_2): the COROUTINE_SUSPENDED marker.
package coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
