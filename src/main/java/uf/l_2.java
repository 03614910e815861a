package uf;

/**
 * A one-argument invoke returning Object, on top of kotlin.Function.
 */
public interface l_2 extends kotlin.Function {
    Object invoke(Object p0);
}
