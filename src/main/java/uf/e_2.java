package uf;

/**
 * Declares no methods of its own beyond kotlin.Function.
 */
public interface e_2 extends kotlin.Function {}
