/*
 * Decides once, in the constructor, whether data collection is on by default for one named
 * instance. A boolean stored under the collection key in that name's shared preferences file takes
 * priority. Only when that key is absent is the same key read from the app's manifest metadata.
 * With neither source present, the result stays true.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import contexts.ContextHelper;

public final class DataCollectionConfig {
    public final boolean enabled;

    public DataCollectionConfig(Context context, String name) {
        Context appContext = ContextHelper.applicationContext(context);
        // The name is appended to the fixed prefix, so each name has its own preferences file;
        // mode 0 is MODE_PRIVATE.
        SharedPreferences preferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        boolean contains = preferences.contains("firebase_data_collection_default_enabled");
        boolean flag = true;
        if (contains) {
            flag = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is GET_META_DATA; without it metaData would come back null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            flag = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Without package info the default stays enabled.
            }
        }

        this.enabled = flag;
    }
}
