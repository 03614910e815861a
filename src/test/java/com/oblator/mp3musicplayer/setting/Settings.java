package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.media3.AppPrefs;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps the settings tests share: reaching the main screen, opening settings, the open dialog. */
final class Settings {
    private Settings() {
    }

    /** Starts the app past the first-run guide and returns its main screen. */
    static MainActivity main() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        return (MainActivity) AppStart.run(2, null).get(1);
    }

    /** Taps the main toolbar's gear and starts the settings screen it asks for. */
    static ActivityController<SettingActivity> open(MainActivity main) {
        MaterialToolbar toolbar = main.findViewById(R.id.main_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.setting, 0);
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    /** Lays the window out at the screen's size, so that pages and lists build their views. */
    static void layout(Activity activity) {
        AppStart.layOut(activity);
        idle();
    }

    /** The activity the given one started last, its class checked. */
    static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a toolbar's navigation (back) button. */
    static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
