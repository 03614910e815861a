/*
 * Equalizer screen over audio effects shared through static fields. setupViews reads the "EQ"
 * preferences, creates a loudness enhancer if none exists, and applies the saved on/off state and
 * preset to every effect that exists. It then builds one slider column per band from the
 * equalizer's current levels, fills the preset spinner and sets the bass and virtualizer sliders.
 * The saved preset is applied before the sliders read band levels, so they start at the preset's
 * values.
 */
package com.oblator.mp3musicplayer.equalizer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.click.ClickDispatcher;
import app.launch.ActivityLauncher;
import app.ui.actions.ThemedActivity;
import app.ui.binding.EqActivityBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import equalizer.EqSeekBar;
import equalizer.EqSliderListener;
import equalizer.PresetSelectionListener;

import helpers.MediaControllerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Equalizer screen. The audio effects are created on the player's audio session by the screens
 * that open it and handed over in the static fields below; this screen shows an on/off switch
 * (state in ENABLED), the preset spinner (PRESET), one vertical slider per band, and the bass
 * boost and virtualizer strengths.
 */
public final class EQActivity extends ThemedActivity {
    /**
     * Static, so they outlive this screen and are shared with the code that sets them; each may be
     * null, and setupViews checks before use.
     */
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    public static PresetReverb presetReverb;
    public static LoudnessEnhancer loudnessEnhancer;

    public static final Companion Companion = new Companion();
    /**
     * The same Companion object, also exposed as an ActivityLauncher; its start only calls the
     * static start below.
     */
    public static final ActivityLauncher sMediaControllerProvider = Companion;
    public static final MediaControllerProvider controllerProvider = new MediaControllerProvider(10, 0);
    public static final MediaControllerProvider mediaControllerProvider = controllerProvider;

    /** Ids of the band sliders, by band number. */
    public final ArrayList<Integer> seekbarIds = new ArrayList<>();

    /**
     * The intent carries no extras: everything the screen shows comes from the static effects and
     * the saved preferences.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EQActivity.class));
    }

    public static final class Companion implements ActivityLauncher {
        @Override
        public void start(Activity activity) {
            EQActivity.start(activity);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        return EqActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        EqActivityBinding binding = (EqActivityBinding) getBinding();
        // Private preference file "EQ" holding the keys ENABLED and PRESET.
        SharedPreferences prefs = getSharedPreferences("EQ", MODE_PRIVATE);
        binding.ivClose.setOnClickListener(new app.ui2.ClickDispatcher(20, this));
        // Created lazily on the player's session id; a failure is swallowed and leaves the field
        // null, which the enable loop below skips.
        if (loudnessEnhancer == null) {
            try {
                loudnessEnhancer = new LoudnessEnhancer(MusicPlayerService.audioSessionId);
            } catch (Exception ignored) {
            }
        }
        boolean enabled = prefs.getBoolean("ENABLED", false);
        binding.switchEq.setChecked(enabled);
        binding.disabledOverlay.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        binding.switchEq.setOnClickListener(new ClickDispatcher(binding.switchEq, this, prefs, 14));
        // Without an equalizer the switch is disabled and the early return leaves the band
        // columns, preset list and strength sliders unbuilt.
        if (equalizer == null) {
            binding.switchEq.setEnabled(false);
            return;
        }
        // The effects made for this opening take the saved switch and preset, as the switch and
        // the preset list apply them when touched; the band sliders below then show the preset.
        for (AudioEffect effect : new AudioEffect[]{equalizer, virtualizer, loudnessEnhancer, bassBoost}) {
            if (effect != null) {
                effect.setEnabled(enabled);
            }
        }
        int preset = prefs.getInt("PRESET", 0);
        // PRESET stores a spinner position: 0 is Custom and n selects device preset n-1; for
        // example, PRESET 3 calls usePreset(2). A value above the device's preset count is not
        // applied.
        if (preset > 0 && preset <= equalizer.getNumberOfPresets()) {
            equalizer.usePreset((short) (preset - 1));
        }

        // Band sliders run from the lowest to the highest band level; progress is the level
        // above the minimum.
        short[] range = equalizer.getBandLevelRange();
        // Example: a range of -1500..1500 gives max 3000; level 0 shows as progress 1500, and
        // progress 2000 writes level 500.
        int offset = range[0];
        short bands = equalizer.getNumberOfBands();
        for (short band = 0; band < bands; band++) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            EqSeekBar seekBar = new EqSeekBar(this, null);
            // The generated id is added to seekbarIds in band order, so entry i is the slider of
            // band i.
            seekBar.setId(View.generateViewId());
            seekBar.setMax(range[1] - range[0]);
            seekBar.setProgress(equalizer.getBandLevel(band) - offset);
            final short bandIndex = band;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // A level is written only when the bar's shouldChange flag is set. The
                    // equalizer is checked again because the static field can be cleared after the
                    // screen is built.
                    if (((EqSeekBar) bar).getShouldChange() && equalizer != null) {
                        equalizer.setBandLevel(bandIndex, (short) (progress + offset));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            seekbarIds.add(seekBar.getId());
            // A zero height with weight 1 lets the slider fill the column's height left over after
            // the label.
            column.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f));
            TextView label = new TextView(this);
            // getCenterFreq is in milliHertz. For example, 60000 becomes "60Hz", and 14000000
            // becomes 14000 Hz, shown as "14kHz". Integer division drops fractions, so 3600 Hz
            // shows as "3kHz".
            int hz = equalizer.getCenterFreq(band) / 1000;
            label.setText(hz >= 1000 ? (hz / 1000) + "kHz" : hz + "Hz");
            column.addView(label);
            binding.llBands.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }

        // Position 0 is "Custom"; the others are the device's presets.
        List<String> presets = new ArrayList<>();
        // Custom goes first so that spinner positions equal the stored PRESET values.
        presets.add(getString(R.string.eq_custom));
        for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
            presets.add(equalizer.getPresetName(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, presets);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerPreset.setAdapter(adapter);
        // The clamp makes a stored preset beyond this device's list select the last entry.
        binding.spinnerPreset.setSelection(Math.min(prefs.getInt("PRESET", 0), presets.size() - 1), false);
        binding.spinnerPreset.setOnItemSelectedListener(new PresetSelectionListener(prefs, this, offset));

        // Strengths run 0..1000; the sliders go 0..66.6 and are scaled by 15.
        if (bassBoost != null) {
            // Example: a rounded strength of 600 shows as 40. The min keeps the value within the
            // slider's upper bound.
            binding.sliderBass.setValue(Math.min(bassBoost.getRoundedStrength() / 15f, binding.sliderBass.getValueTo()));
        }
        if (virtualizer != null) {
            binding.sliderVirtualizer.setValue(Math.min(virtualizer.getRoundedStrength() / 15f, binding.sliderVirtualizer.getValueTo()));
        }
        // The listeners are added after the initial setValue calls, so those starting values do
        // not pass through them.
        binding.sliderBass.addOnChangeListener(new EqSliderListener(0));
        binding.sliderVirtualizer.addOnChangeListener(new EqSliderListener(1));
    }
}
