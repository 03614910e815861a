// Stand-in for firebase-common's direct-boot-safe context helper: from API 24 the device-protected
// storage context (readable before the first unlock), else the context itself.
package contexts;

import android.content.Context;
import android.os.Build;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context applicationContext(Context context) {
        return Build.VERSION.SDK_INT < 24 ? context : context.createDeviceProtectedStorageContext();
    }
}
