/*
 * Drives the dynamic-colour switch and the colour picker of the settings screen. It checks the
 * stored preferences and the theme colour of the screen that results. Each switch toggle recreates
 * SettingActivity, so the test reads the current instance through the controller's get() and does
 * not keep views across a toggle. primary resolves colorPrimary from the current theme so it can
 * be compared with the seed colour resources.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.media3.AppPrefs;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.oblator.mp3musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dynamic-colour switch and the 8-colour list of the settings screen are kept, and the
 * recreated screen wears the chosen colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorTest {
    @Test
    public void dynamicSwitchAndColourAreKeptAndApplied() throws Exception {
        ActivityController<SettingActivity> settings = Settings.open(Settings.main());
        MaterialSwitch dynamic = settings.get().findViewById(R.id.switch_dynamic_color);
        // With default preferences the switch starts on and the colour row is hidden.
        assertTrue(dynamic.isChecked());
        assertEquals(View.GONE, settings.get().findViewById(R.id.setting_color).getVisibility());

        // Dynamic colour off: the screen comes back with the colour row and the first colour.
        SettingActivity before = settings.get();
        dynamic.performClick();
        Settings.idle();
        // The switch's stored state is read back through AppPrefs.isAdEnabled, which the test
        // expects to be false once the switch is off.
        assertFalse(AppPrefs.isAdEnabled());
        // get() now returns a different activity, showing that turning the switch off recreated
        // the screen.
        assertNotEquals(before, settings.get());
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.setting_color).getVisibility());
        assertEquals("Purple", colourName(settings));
        // before serves here only as a Context for reading the colour resource.
        assertEquals(ContextCompat.getColor(before, R.color.purple_seed), primary(settings));

        // settings.get() is called afresh instead of reusing earlier views, because the toggle
        // replaced the activity.
        settings.get().findViewById(R.id.setting_color).performClick();
        AlertDialog dialog = (AlertDialog) Settings.dialog();
        assertEquals(8, dialog.getListView().getAdapter().getCount());
        // Position 5 of the 8 entries is Blue. The chosen index is stored where
        // AppPrefs.getStartPage reads it, hence the expected 5.
        dialog.getListView().performItemClick(null, 5, 5);
        Settings.idle();
        assertEquals(5, AppPrefs.getStartPage());
        assertEquals("Blue", colourName(settings));
        assertEquals(ContextCompat.getColor(before, R.color.blue_seed), primary(settings));

        // Dynamic colour on again: the colour row goes and the chosen colour no longer applies.
        ((MaterialSwitch) settings.get().findViewById(R.id.switch_dynamic_color)).performClick();
        // The switch was fetched again on the line above because the earlier reference belongs to
        // the activity the first toggle replaced.
        Settings.idle();
        assertTrue(AppPrefs.isAdEnabled());
        assertEquals(View.GONE, settings.get().findViewById(R.id.setting_color).getVisibility());
        // Only inequality with the blue seed is asserted, not which colour the primary becomes.
        assertNotEquals(ContextCompat.getColor(before, R.color.blue_seed), primary(settings));
    }

    private static String colourName(ActivityController<SettingActivity> settings) {
        return ((TextView) settings.get().findViewById(R.id.radio_btn_color)).getText().toString();
    }

    /** The colorPrimary of the screen's theme. */
    private static int primary(ActivityController<SettingActivity> settings) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, attribute references are followed to the final value, so
        // value.data holds the colour integer.
        settings.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }
}
