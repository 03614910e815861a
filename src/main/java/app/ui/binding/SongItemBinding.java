/*
 * Binds one of three row variants, recording which one in layoutType. inflate builds the
 * LinearLayout variant from item_songs, and inflateVideo builds a ConstraintLayout variant from
 * item_video_layout. Both look children up in a fixed order, throw on the first one that is
 * absent, and rely on overload resolution by argument types to pick the constructor that sets
 * layoutType. The third constructor, with layoutType 0, is filled by callers directly. getRoot
 * casts the shared ViewGroup root back according to layoutType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.view.TextFlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding shared by several layouts; {@link #layoutType} tells which layout it holds. */
public final class SongItemBinding implements ViewBinding {
  /**
   * Each constructor fixes this value to match its root parameter: 1 with a LinearLayout, 0 or 2
   * with a ConstraintLayout. That pairing keeps the casts in getRoot from failing.
   */
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * Both inflate methods pass the root itself here, so innerLayout and rootView are the same view.
   */
  public final ViewGroup innerLayout;

  public final ImageView aniImage;

  public final ImageView checkImage;

  /**
   * Typed as View because the variants store either a ShapeableImageView or a ConstraintLayout
   * here.
   */
  public final View iconLayout;

  public final ImageView moreImage;

  /**
   * Holds any View, a TextFlowLayout or an ImageView, depending on the constructor used.
   */
  public final View tagImage;

  public final TextView secondaryText;

  public final TextView timeText;

  /**
   * In the inflateVideo variant this holds v_play_duration, a plain View, so a cast to TextView
   * only holds for the other variants.
   */
  public final View titleText;

  public SongItemBinding(LinearLayout rootView, LinearLayout innerLayout, ImageView aniImage,
      ImageView checkImage, ShapeableImageView iconLayout, ImageView moreImage, View tagImage,
      TextView secondaryText, TextView timeText, TextView titleText) {
    layoutType = 1;
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.aniImage = aniImage;
    this.checkImage = checkImage;
    this.iconLayout = iconLayout;
    this.moreImage = moreImage;
    this.tagImage = tagImage;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Maps item_songs children as follows: iv_ani to aniImage, iv_check to checkImage, iv_icon to
   * iconLayout, iv_more to moreImage, location_anim to tagImage, tv_content to secondaryText,
   * tv_time to timeText and tv_title to titleText.
   */
  public static SongItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_songs, parent, false);
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout innerLayout = (LinearLayout) root;

      id = R.id.iv_ani;
      ImageView aniImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (aniImage == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView iconLayout = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.location_anim;
      // Kept as a plain View with no cast, so any view class is accepted.
      View tagImage = ViewBindings.findChildViewById(root, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new SongItemBinding(innerLayout, innerLayout, aniImage, checkImage, iconLayout,
          moreImage, tagImage, secondaryText, timeText, titleText);
    }
    // id still holds the first ID whose lookup returned null. For example, it is R.id.tv_time when
    // that view is absent, and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Fills the same fields from item_video_layout, but with different children. tv_duration goes to
   * secondaryText, tv_label to tagImage, tv_title to timeText and v_play_duration to titleText.
   * The four image lookups match those in inflate.
   */
  public static SongItemBinding inflateVideo(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_video_layout, parent, false);
    int id;
    missingId: {
      ConstraintLayout innerLayout = (ConstraintLayout) root;

      id = R.id.iv_ani;
      ImageView aniImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (aniImage == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView iconLayout = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextFlowLayout labelLayout = (TextFlowLayout) ViewBindings.findChildViewById(root, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_play_duration;
      View playDurationView = ViewBindings.findChildViewById(root, id);
      if (playDurationView == null) {
        break missingId;
      }

      // These argument types end TextView, TextFlowLayout, TextView, View, which match only the
      // layoutType 2 constructor. Changing a local's declared type can change which constructor is
      // chosen.
      return new SongItemBinding(innerLayout, innerLayout, aniImage, checkImage, iconLayout,
          moreImage, durationText, labelLayout, titleText, playDurationView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    ViewGroup rootView = this.rootView;
    int layoutType = this.layoutType;
    switch (layoutType) {
      case 0:
        {
          ConstraintLayout layout;
          switch (layoutType) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      case 1:
        return (LinearLayout) rootView;
      default:
        {
          ConstraintLayout layout;
          switch (layoutType) {
            case 0:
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
   * Sets layoutType 2 and is reached from inflateVideo. Its parameters put secondaryText before
   * tagImage, unlike the field order.
   */
  public SongItemBinding(ConstraintLayout rootView, ConstraintLayout innerLayout,
      ImageView aniImage, ImageView checkImage, ShapeableImageView iconLayout,
      ImageView moreImage, TextView secondaryText, TextFlowLayout tagImage, TextView timeText,
      View titleText) {
    layoutType = 2;
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.aniImage = aniImage;
    this.checkImage = checkImage;
    this.iconLayout = iconLayout;
    this.moreImage = moreImage;
    this.secondaryText = secondaryText;
    this.tagImage = tagImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Sets layoutType 0, the only variant whose iconLayout is a ConstraintLayout; neither inflate
   * method builds it. iconLayout comes third, and moreImage and tagImage come last. The three
   * TextView parameters can be swapped without a compile error.
   */
  public SongItemBinding(ConstraintLayout rootView,
      ConstraintLayout innerLayout, ConstraintLayout iconLayout,
      ImageView aniImage, ImageView checkImage,
      TextView secondaryText, TextView timeText,
      TextView titleText, ImageView moreImage,
      ImageView tagImage) {
    layoutType = 0;
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconLayout = iconLayout;
    this.aniImage = aniImage;
    this.checkImage = checkImage;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.moreImage = moreImage;
    this.tagImage = tagImage;
  }
}
