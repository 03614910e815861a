/*
 * Keeps references to twenty views of a settings screen plus its LinearLayout root. A single
 * constructor assigns them once to public final fields. getRoot returns the root for display. Each
 * field's declared type must match the view actually passed in, because row containers are split
 * between two layout classes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings screen with a LinearLayout root: settingToolbar, option rows, two switches and
 * three labels. It has no inflate method, so callers must supply every view in constructor order.
 */
public final class PreferencesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton radioBtnColor;

  /**
   * The seven ConstraintLayout rows are settingColor, settingDynamicColor, settingFileTransfer,
   * settingLanguage, settingScanVideo, settingTheme and settingTimer. The other six rows are
   * LinearLayouts.
   */
  public final ConstraintLayout settingColor;

  public final ConstraintLayout settingDynamicColor;

  public final LinearLayout settingEqualizer;

  public final LinearLayout settingFeedback;

  public final ConstraintLayout settingFileTransfer;

  public final ConstraintLayout settingLanguage;

  public final LinearLayout settingPrivacy;

  public final LinearLayout settingRateUs;

  public final ConstraintLayout settingScanVideo;

  public final LinearLayout settingScannerMusic;

  public final ConstraintLayout settingTheme;

  public final ConstraintLayout settingTimer;

  public final MaterialToolbar settingToolbar;

  public final LinearLayout settingVideoPlayer;

  public final MaterialSwitch switchAutoPause;

  public final MaterialSwitch switchDynamicColor;

  /**
   * tvCountMillis, tvCurrentLanguage and tvTheme are plain TextViews; nothing in this class sets
   * or formats their text.
   */
  public final TextView tvCountMillis;

  public final TextView tvCurrentLanguage;

  public final TextView tvTheme;

  /**
   * Stores each of the 21 arguments as given, with no null check. Neighbouring parameters often
   * share a type, so order mistakes are not always caught. Swapping settingColor and
   * settingDynamicColor, both ConstraintLayout, compiles and binds each to the other's view.
   * Swapping settingLanguage and settingPrivacy fails to compile because their types differ.
   */
  public PreferencesBinding(LinearLayout rootView,
      MaterialRadioButton radioBtnColor, ConstraintLayout settingColor,
      ConstraintLayout settingDynamicColor, LinearLayout settingEqualizer, LinearLayout settingFeedback,
      ConstraintLayout settingFileTransfer, ConstraintLayout settingLanguage,
      LinearLayout settingPrivacy, LinearLayout settingRateUs,
      ConstraintLayout settingScanVideo, LinearLayout settingScannerMusic,
      ConstraintLayout settingTheme, ConstraintLayout settingTimer, MaterialToolbar settingToolbar,
      LinearLayout settingVideoPlayer, MaterialSwitch switchAutoPause, MaterialSwitch switchDynamicColor,
      TextView tvCountMillis, TextView tvCurrentLanguage, TextView tvTheme) {
    this.rootView = rootView;
    this.radioBtnColor = radioBtnColor;
    this.settingColor = settingColor;
    this.settingDynamicColor = settingDynamicColor;
    this.settingEqualizer = settingEqualizer;
    this.settingFeedback = settingFeedback;
    this.settingFileTransfer = settingFileTransfer;
    this.settingLanguage = settingLanguage;
    this.settingPrivacy = settingPrivacy;
    this.settingRateUs = settingRateUs;
    this.settingScanVideo = settingScanVideo;
    this.settingScannerMusic = settingScannerMusic;
    this.settingTheme = settingTheme;
    this.settingTimer = settingTimer;
    this.settingToolbar = settingToolbar;
    this.settingVideoPlayer = settingVideoPlayer;
    this.switchAutoPause = switchAutoPause;
    this.switchDynamicColor = switchDynamicColor;
    this.tvCountMillis = tvCountMillis;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvTheme = tvTheme;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
