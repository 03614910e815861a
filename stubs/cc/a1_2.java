// Stand-in for the R8-merged Intrinsics copy named cc.a1_2: the same helpers as app.util.a1_2.
package cc;

public final class a1_2 extends app.util.a1_2 {
    private a1_2() {}
}
