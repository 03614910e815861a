/*
 * Holds typed references to the views of one screen: a ConstraintLayout root, an inner
 * ConstraintLayout, an action button, a Lottie animation view, four radio buttons, two radio
 * groups, a toolbar and two text views. Nothing here inflates or looks views up, so whoever builds
 * it must find all thirteen views and pass them in constructor order. getRoot then hands back the
 * first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

public final class AnimatedRadioBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView animationView;

  public final RadioButton radioOne;

  public final RadioButton radioTwo;

  public final RadioButton radioThree;

  public final RadioButton radioFour;

  public final RadioGroup radioGroupA;

  public final RadioGroup radioGroupB;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Each argument is stored as given, with no null check. Several parameters share a type, so
   * swapping radioOne and radioTwo, or rootView and contentLayout, still compiles but binds the
   * wrong view.
   */
  public AnimatedRadioBinding(ConstraintLayout rootView, Button actionButton,
      ConstraintLayout contentLayout, LottieAnimationView animationView,
      RadioButton radioOne, RadioButton radioTwo,
      RadioButton radioThree, RadioButton radioFour,
      RadioGroup radioGroupA, RadioGroup radioGroupB,
      MaterialToolbar toolbar, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioGroupA = radioGroupA;
    this.radioGroupB = radioGroupB;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
