// Stand-in for androidx.browser custom-tabs service proxy internals (R8-merged, not exposed by the served library); used by app.media.data.CustomTabsSession.sendStringAndBundle.
package customtabs;

import android.os.IBinder;

public final class TabsServiceProxy {
    public final IBinder remote;

    public TabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
