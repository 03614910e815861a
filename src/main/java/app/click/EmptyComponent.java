/*
 * Stateless class with no members; it only implements two interfaces.
 */
package app.click;

import ef.d_2;

public final class EmptyComponent implements d_2, gf.a_2 {
}
