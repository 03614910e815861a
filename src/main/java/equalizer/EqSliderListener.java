/*
 * Maps a Material slider value onto the strength of one of two static effects on EQActivity,
 * choosing the effect from kind. When that effect exists and supports strength, the value is
 * multiplied by 15, truncated to a short, applied, and the effect is switched on. A null effect,
 * or one without strength support, makes the change a no-op. fromUser is not consulted, so
 * programmatic slider changes are applied too.
 */
package equalizer;

import app.util.CoreUtils;

public final class EqSliderListener implements com.google.android.material.slider.Slider.OnChangeListener {

    // 0 drives the bass boost, any other value the virtualizer
    public final int kind;

    public EqSliderListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onValueChange(com.google.android.material.slider.Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0: {
                helpers.MediaControllerProvider controller = com.oblator.mp3musicplayer.equalizer.EQActivity.mediaControllerProvider;
                CoreUtils.checkParameterIsNotNull(slider, "slider");
                android.media.audiofx.BassBoost bassBoost = com.oblator.mp3musicplayer.equalizer.EQActivity.bassBoost;
                if (bassBoost != null && bassBoost.getStrengthSupported()) {
                    android.media.audiofx.BassBoost strengthTarget = com.oblator.mp3musicplayer.equalizer.EQActivity.bassBoost;
                    CoreUtils.checkNotNull(strengthTarget);
                    // The float is truncated toward zero: a value of 40 gives 600, and 66.7 gives
                    // 1000.5, which becomes 1000.
                    strengthTarget.setStrength((short) (int) (value * 15));
                    android.media.audiofx.AudioEffect effect = com.oblator.mp3musicplayer.equalizer.EQActivity.bassBoost;
                    CoreUtils.checkNotNull(effect);
                    // Enabled after every strength change, so moving the slider also switches the
                    // effect on.
                    effect.setEnabled(true);
                }
                return;
            }
            default: {
                helpers.MediaControllerProvider controller = com.oblator.mp3musicplayer.equalizer.EQActivity.mediaControllerProvider;
                CoreUtils.checkParameterIsNotNull(slider, "rangeSlider");
                android.media.audiofx.Virtualizer virtualizer = com.oblator.mp3musicplayer.equalizer.EQActivity.virtualizer;
                if (virtualizer != null && virtualizer.getStrengthSupported()) {
                    // Any exception from setting the strength or enabling the effect is caught
                    // here, so the slider keeps working and the virtualizer keeps its previous
                    // state.
                    try {
                        android.media.audiofx.Virtualizer strengthTarget = com.oblator.mp3musicplayer.equalizer.EQActivity.virtualizer;
                        CoreUtils.checkNotNull(strengthTarget);
                        strengthTarget.setStrength((short) (int) (value * 15));
                        android.media.audiofx.AudioEffect effect = com.oblator.mp3musicplayer.equalizer.EQActivity.virtualizer;
                        CoreUtils.checkNotNull(effect);
                        effect.setEnabled(true);

                    } catch (java.lang.Exception e) {
                    }
                }
                return;
            }
        }
    }
}
