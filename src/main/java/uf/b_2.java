package uf;

/**
 * Declares no methods of its own beyond kotlin.Function.
 */
public interface b_2 extends kotlin.Function {}
