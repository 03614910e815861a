// Stand-in for com.tenjin.android.store.TenjinDatasource (Tenjin SDK internal store, not served).
// Only the members the tree calls (lyrics.DispatchRunnable): the nested callback type and the
// obfuscated static a(datasource, callback), which hands the datasource to the callback.
package com.tenjin.android.store;

public class TenjinDatasource {

    public interface TenjinCallback {
        void onComplete(TenjinDatasource datasource);
    }

    public static void a(TenjinDatasource datasource, TenjinCallback callback) {
        if (callback != null) {
            callback.onComplete(datasource);
        }
    }
}
