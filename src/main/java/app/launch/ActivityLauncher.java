package app.launch;

import android.app.Activity;

/** Opens one screen; screens expose it as their static launcher (EQActivity.sMediaControllerProvider). */
public interface ActivityLauncher {
    void start(Activity activity);
}
