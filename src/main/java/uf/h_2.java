package uf;

/**
 * Declares no methods of its own beyond jf.a_2.
 */
public interface h_2 extends jf.a_2 {}
