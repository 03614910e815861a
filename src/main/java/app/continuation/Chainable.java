/*
 * Contract for objects that can produce a copy of themselves.
 */
package app.continuation;

public interface Chainable {
    Chainable copy();
}
