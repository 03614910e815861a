// Stand-in for kotlin.jvm.functions.Function2 as the code implements it (functions.Function2): invoke2(p1, p2) is invoke(p1, p2).
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke2(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return invoke2(p1, p2);
    }
}
