// Stand-in for the code's two-argument function type under the short name functions.p_2 (e = invoke); the
// Function2 side comes from the coroutine base class app.continuation.h_2 / pf.h_2.
package functions;

public interface p_2 {
    Object e(Object p1, Object p2);
}
