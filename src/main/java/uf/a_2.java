package uf;

/**
 * A no-argument invoke returning Object, on top of kotlin.Function.
 */
public interface a_2 extends kotlin.Function {
    Object invoke();
}
