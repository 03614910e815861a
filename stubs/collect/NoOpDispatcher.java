// Stand-in for Hilt's ViewModelComponent builder (dagger.hilt.android.internal.lifecycle), which is not on the class path.
package collect;

/** Builder of the view-model component; with no Hilt view models nothing is ever built. */
public final class NoOpDispatcher {
    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

    private NoOpDispatcher() {
    }
}
