package uf;

/**
 * A no-argument invoke returning Object, on top of jf.a_2.
 */
public interface a_2 extends jf.a_2 {
    Object invoke();
}
