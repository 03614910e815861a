// Stand-in for the R8-renamed kotlin.Unit as the code reads it (jf.k_2.a): a = kotlin.Unit.INSTANCE.
package jf;

import kotlin.Unit;

public final class k_2 {
    private k_2() {}

    public static final Unit a = Unit.INSTANCE;
}
