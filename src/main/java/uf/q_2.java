/*
 * Declares a method a that takes three Objects and returns an Object, on top of kotlin.Function.
 */
package uf;

public interface q_2 extends kotlin.Function {
    Object a(Object p0, Object p1, Object p2);
}
