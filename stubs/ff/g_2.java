// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package ff;

/** ApplicationComponentManager: builds the application component from its supplier once. */
public final class g_2 implements gf.b_2 {
    public volatile Object component;
    public final Object lock = new Object();
    public final if_.a_2 supplier;

    public g_2(if_.a_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
