package uf;

/**
 * A one-argument invoke returning Object, on top of jf.a_2.
 */
public interface l_2 extends jf.a_2 {
    Object invoke(Object p0);
}
