// Stand-in for the Mobile Ads SDK's init runnable: runs i2_2.f(context) on an executor.
package t8;

import android.content.Context;

public final class g2_2 implements Runnable {
    public final i2_2 manager;
    public final Context context;
    public final int kind;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.f(context);
    }
}
