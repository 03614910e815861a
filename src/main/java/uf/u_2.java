package uf;

/**
 * Declares no methods of its own beyond jf.a_2.
 */
public interface u_2 extends jf.a_2 {}
