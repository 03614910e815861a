package uf;

/**
 * A two-argument method e returning Object, on top of jf.a_2.
 */
public interface p_2 extends jf.a_2 {
    Object e(Object p0, Object p1);
}
