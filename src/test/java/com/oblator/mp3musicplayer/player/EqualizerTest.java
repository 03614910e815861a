/*
 * Checks the equalizer screen against the player's audio session. Playing.play starts a song, open
 * clicks the equalizer button and takes the started EQActivity, and the AudioEffects shadows
 * report each effect's session and levels. The test turns the switch on, picks the Rock preset,
 * drags the top band and moves the bass slider. It then closes and reopens the screen to check the
 * SharedPreferences named EQ and the effects of the new opening, read again from EQActivity's
 * static fields.
 */
package com.oblator.mp3musicplayer.player;

import static com.oblator.mp3musicplayer.player.Playing.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.slider.Slider;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.equalizer.EQActivity;

import equalizer.EqSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AudioEffects;
import testsupport.AudioOutput;

/** The equalizer works on the player's audio session, and its settings are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioOutput.class, AudioEffects.class, AudioEffects.EqualizerEngine.class})
public class EqualizerTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    // Opens EQActivity from the player screen and runs 300 ms of clock so its setup finishes
    // before any check.
    static EQActivity open(PlayerActivity player) throws Exception {
        player.findViewById(R.id.equalizer).performClick();
        EQActivity screen = Playing.opened(EQActivity.class);
        tick(300);
        return screen;
    }

    @Test
    public void theEqualizerIsAppliedToThePlayerAndKept() throws Exception {
        PlayerActivity player = Playing.play(device.getRoot(), "A", "A", 60);
        EQActivity screen = open(player);
        int session = ((ExoPlayer) Playing.service().getPlayer()).getAudioSessionId();
        // All four effects must sit on the ExoPlayer's session id and start disabled while the
        // switch is off.
        AudioEffect[] effects = {EQActivity.equalizer, EQActivity.bassBoost, EQActivity.virtualizer, EQActivity.loudnessEnhancer};
        for (AudioEffect effect : effects) {
            assertEquals(session, AudioEffects.audioSession(effect));
            assertFalse(effect.getEnabled());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.disabled_overlay).getVisibility());

        CompoundButton on = screen.findViewById(R.id.switch_eq);
        on.performClick();
        for (AudioEffect effect : effects) {
            assertTrue(effect.getEnabled());
        }
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.disabled_overlay).getVisibility());

        // A preset sets the bands, and the band sliders show it.
        Spinner presets = screen.findViewById(R.id.spinner_preset);
        // Adapter row 3 is Rock, while the engine reports preset 2 below: the row and the engine's
        // preset index differ by one.
        assertEquals("Rock", presets.getAdapter().getItem(3));
        // The spinner's own selection code, which tells the listener once the row is laid out
        // (Robolectric's shortcut tells it at once, without a row).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is cleared in finally so later tests keep Robolectric's default spinner
        // behaviour.
        try {
            presets.setSelection(3);
            tick(100);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        assertEquals(2, EQActivity.equalizer.getCurrentPreset());
        EqSeekBar lowest = screen.findViewById(screen.seekbarIds.get(0));
        // A bar's progress is the band level plus 1500, so the level of 500 that Rock sets on the
        // lowest band shows as 2000.
        assertEquals(500 + 1500, lowest.getProgress());

        // Dragging a band near its top raises that band; the bass slider sets the bass boost.
        EqSeekBar highest = screen.findViewById(screen.seekbarIds.get(4));
        long now = SystemClock.uptimeMillis();
        // A touch one tenth of the bar's height from its top sets the highest band; the expected
        // level 1500 - 300 = 1200 is checked within 30.
        highest.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, highest.getHeight() / 10f, 0));
        assertEquals(1500 - 300, EQActivity.equalizer.getBandLevel((short) 4), 30);
        ((Slider) screen.findViewById(R.id.slider_bass)).setValue(40f);
        // Here a bass slider value of 40 gives a bass boost strength of 600.
        assertEquals(600, EQActivity.bassBoost.getRoundedStrength());

        // Closed and opened again, the equalizer is still on with its preset.
        screen.findViewById(R.id.iv_close).performClick();
        tick(100);
        assertTrue(screen.isFinishing());
        // The EQ preferences keep ENABLED and PRESET, and PRESET stores the adapter row 3, not the
        // engine's preset 2.
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("EQ", Context.MODE_PRIVATE);
        assertTrue(kept.getBoolean("ENABLED", false));
        assertEquals(3, kept.getInt("PRESET", 0));
        EQActivity again = open(player);
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_eq)).isChecked());
        assertEquals("Rock", ((Spinner) again.findViewById(R.id.spinner_preset)).getSelectedItem());
        // The effects made for this opening are on, with the preset.
        for (AudioEffect effect : new AudioEffect[] {EQActivity.equalizer, EQActivity.bassBoost, EQActivity.virtualizer}) {
            assertTrue(effect.getEnabled());
        }
        assertEquals(2, EQActivity.equalizer.getCurrentPreset());
    }
}
