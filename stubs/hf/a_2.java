// Stand-in for the Hilt/Dagger runtime (dagger.hilt.internal / dagger.hilt.android.internal.managers), which is not on the class path.
package hf;

/** DoubleCheck: a provider that asks its wrapped provider once and then returns that value. */
public final class a_2 implements if_.a_2 {
    public static final Object c = new Object();
    public volatile Object b = c;
    public volatile if_.a_2 a;

    @Override
    public Object get() {
        Object result = b;
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    b = result;
                    a = null;
                }
            }
        }
        return result;
    }
}
