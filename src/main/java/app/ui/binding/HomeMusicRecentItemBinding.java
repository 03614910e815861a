/*
 * Binds the views of one list item whose root class depends on the variant recorded in layoutType.
 * inflate builds the LinearLayout variant from item_home_music_recent, checking each required
 * child in a fixed order and throwing on the first one that is absent. The other constructors take
 * views the caller has already found. getRoot reads layoutType to cast the stored ViewGroup back
 * to the right root class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding shared by several layouts; {@link #layoutType} tells which layout it holds. */
public final class HomeMusicRecentItemBinding implements ViewBinding {
  /**
   * 0 means a MaterialCardView root, 1 a LinearLayout root and any other value a ConstraintLayout
   * root. getRoot casts by this value, so a value that disagrees with the real root throws
   * ClassCastException there.
   */
  public final int layoutType;

  public final ViewGroup rootView;

  public final ImageView iconImage;

  public final View container;

  public final TextView secondaryText;

  public final View titleText;

  /**
   * This is the only constructor that takes layoutType from the caller, and it accepts any
   * ViewGroup root, so the caller must keep the two in agreement; inflate passes 1 with a
   * LinearLayout.
   */
  public HomeMusicRecentItemBinding(ViewGroup rootView, ShapeableImageView iconImage,
      ViewGroup container, TextView secondaryText, TextView titleText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  public static HomeMusicRecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the row comes back unattached and parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_home_music_recent, parent, false);
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of this block with id still
    // naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root doubles as container. This cast throws ClassCastException, not the missing-view
      // exception, if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) root;

      id = R.id.tv_artist;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeMusicRecentItemBinding((LinearLayout) root, iconImage, container,
          secondaryText, titleText, 1);
    }
    // For a missing tv_artist, getResourceName yields a name of the form package:id/tv_artist,
    // which ends the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    switch (layoutType) {
      case 0:
        return (MaterialCardView) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        {
          ConstraintLayout layout;
          switch (layoutType) {
            case 2:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      default:
        {
          ConstraintLayout layout;
          switch (layoutType) {
            case 2:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
    }
  }

  /**
   * Sets layoutType 2. Here container and titleText hold ImageViews rather than a layout and a
   * TextView.
   */
  public HomeMusicRecentItemBinding(ConstraintLayout rootView, ImageView container,
      ImageView iconImage, ImageView titleText, TextView secondaryText) {
    layoutType = 2;
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.secondaryText = secondaryText;
  }

  /**
   * Sets layoutType 3. Here container is a ConstraintLayout and titleText may be any View.
   */
  public HomeMusicRecentItemBinding(ConstraintLayout rootView, ConstraintLayout container,
      ShapeableImageView iconImage, TextView secondaryText, View titleText) {
    layoutType = 3;
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }
}
