/*
 * Picks theme modes through the settings screen's Theme dialog. It checks the stored mode and
 * AppCompat's default night mode, then recreates the activity and checks the row label and the
 * night bits of its configuration. pick opens the dialog, marks a list position and presses OK.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The theme mode picked on the settings screen is kept and the recreated screen is dark or light. */
@RunWith(RobolectricTestRunner.class)
public class ThemeModeTest {
    @Test
    public void pickedModeIsKeptAndApplied() throws Exception {
        ActivityController<SettingActivity> settings = Settings.open(Settings.main());
        assertEquals("Automatic", label(settings));

        // Position 1 gives stored mode 1 and night mode YES; position 0 further down gives NO. The
        // list therefore has Light at 0 and Dark at 1.
        pick(settings, 1);
        assertEquals(1, AppPrefs.getViewMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // recreate rebuilds the activity, so the new default night mode reaches its configuration
        // and the Theme row's label.
        settings.recreate();
        assertEquals("Dark", label(settings));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits(settings));

        pick(settings, 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        settings.recreate();
        assertEquals("Light", label(settings));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightBits(settings));
    }

    /** Taps the Theme row, checks the row at position and confirms with OK. */
    private static void pick(ActivityController<SettingActivity> settings, int position) {
        settings.get().findViewById(R.id.setting_theme).performClick();
        AlertDialog dialog = (AlertDialog) Settings.dialog();
        // The row is only marked checked, not clicked; the OK press that follows is what the test
        // relies on to apply it.
        dialog.getListView().setItemChecked(position, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settings.idle();
    }

    private static String label(ActivityController<SettingActivity> settings) {
        return ((TextView) settings.get().findViewById(R.id.tv_theme)).getText().toString();
    }

    private static int nightBits(ActivityController<SettingActivity> settings) {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, which are then
        // compared with UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return settings.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
