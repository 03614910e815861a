/*
 * Lists the runtime permissions the app requests, chosen once by API level, and checks whether
 * audio read access is granted.
 */
package app.media3;

import android.app.Activity;
import android.os.Build;

import app.util.a1_2;

import java.util.ArrayList;

public abstract class Permissions {
    public static final ArrayList<String> requiredPermissions;

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        requiredPermissions = arrayList;
        // API 30 to 32 get only READ_EXTERNAL_STORAGE. API 33 and above get audio, image, video
        // and notification permissions. API 29 and below get write and read external storage.
        if (Build.VERSION.SDK_INT > 29) {
            arrayList.add(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT >= 33) {
                arrayList.add("android.permission.READ_MEDIA_IMAGES");
                arrayList.add("android.permission.READ_MEDIA_VIDEO");
            }
            if (Build.VERSION.SDK_INT >= 33) {
                arrayList.add("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    public static boolean hasAudioPermission(Activity context) {
        a1_2.j(context, "context");
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held. The
        // permission checked follows the same API 33 cutoff as the list.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }
}
