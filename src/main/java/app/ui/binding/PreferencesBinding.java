package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import q4.a_2;

/**
 * Binding for a settings screen with a LinearLayout root: toolbar, option rows, two switches and
 * three labels. It has no inflate method, so callers must supply every view in constructor order.
 */
public final class PreferencesBinding implements a_2 {
  public final LinearLayout rootView;

  public final MaterialRadioButton configPlayPauseMicTextView2;

  public final ConstraintLayout configHidden;

  public final ConstraintLayout configPlayStartUp;

  public final LinearLayout configAudio;

  public final LinearLayout configFilter;

  public final ConstraintLayout configPlayerSettings;

  public final ConstraintLayout configPlayPauseMic;

  public final LinearLayout configPlayMicRadio;

  public final LinearLayout configCacheSize;

  public final ConstraintLayout configPlayMicNotify;

  public final LinearLayout configClearCache;

  public final ConstraintLayout configResume;

  public final ConstraintLayout configLoopMode;

  public final MaterialToolbar toolbar;

  public final LinearLayout configOptions;

  public final MaterialSwitch configShower;

  public final MaterialSwitch configSilence;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * Stores all 21 views as given, with no null checks. Many adjacent parameters share a type
   * (ConstraintLayout or LinearLayout), so swapping two would compile but bind the wrong row.
   */
  public PreferencesBinding(LinearLayout rootView,
      MaterialRadioButton configPlayPauseMicTextView2, ConstraintLayout configHidden,
      ConstraintLayout configPlayStartUp, LinearLayout configAudio, LinearLayout configFilter,
      ConstraintLayout configPlayerSettings, ConstraintLayout configPlayPauseMic,
      LinearLayout configPlayMicRadio, LinearLayout configCacheSize,
      ConstraintLayout configPlayMicNotify, LinearLayout configClearCache,
      ConstraintLayout configResume, ConstraintLayout configLoopMode, MaterialToolbar toolbar,
      LinearLayout configOptions, MaterialSwitch configShower, MaterialSwitch configSilence,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.configPlayPauseMicTextView2 = configPlayPauseMicTextView2;
    this.configHidden = configHidden;
    this.configPlayStartUp = configPlayStartUp;
    this.configAudio = configAudio;
    this.configFilter = configFilter;
    this.configPlayerSettings = configPlayerSettings;
    this.configPlayPauseMic = configPlayPauseMic;
    this.configPlayMicRadio = configPlayMicRadio;
    this.configCacheSize = configCacheSize;
    this.configPlayMicNotify = configPlayMicNotify;
    this.configClearCache = configClearCache;
    this.configResume = configResume;
    this.configLoopMode = configLoopMode;
    this.toolbar = toolbar;
    this.configOptions = configOptions;
    this.configShower = configShower;
    this.configSilence = configSilence;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
