package uf;

/**
 * Declares no methods of its own beyond kotlin.Function.
 */
public interface o_2 extends kotlin.Function {}
