// Stand-in for the R8-merged copy of kotlin.jvm.internal.Intrinsics (app.util.a1_2): g = checkNotNull,
// i = checkNotNullExpressionValue, j = checkNotNullParameter.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public class a1_2 {
    protected a1_2() {}

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
