package uf;

/**
 * A two-argument method e returning Object, on top of kotlin.Function.
 */
public interface p_2 extends kotlin.Function {
    Object e(Object p0, Object p1);
}
