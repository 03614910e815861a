package ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** What the ad tests share: letting the main looper's clock run, and whether a full-screen ad shows. */
final class Ads {
    private Ads() {
    }

    static void settle(int halfSeconds) {
        for (int i = 0; i < halfSeconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    static boolean adShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
