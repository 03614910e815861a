/*
 * Inflates the item_my_playlist row and keeps typed references to its root and eight required
 * children. inflate looks the children up in a fixed order, stops at the first one that is absent
 * and throws with that view's resource name. Otherwise it passes the root and all eight children
 * to the constructor, and getRoot exposes that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaylistItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView checkImage;

  public final ImageView moreImage;

  /**
   * Filled from iv_playlist by inflate; imageContentView comes from iv_playlist_content.
   */
  public final ShapeableImageView imageView;

  public final ShapeableImageView imageContentView;

  /**
   * Filled from tv_playlist_count by inflate.
   */
  public final TextView subtitleText;

  /**
   * Filled from tv_playlist_name by inflate.
   */
  public final TextView contentText;

  /**
   * Filled from tv_title by inflate.
   */
  public final TextView titleText;

  /**
   * Stores the arguments without null checks. imageView and imageContentView share a type, as do
   * the three TextViews, so swapping them compiles but binds the wrong views.
   */
  public PlaylistItemBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView checkImage,
      ImageView moreImage, ShapeableImageView imageView,
      ShapeableImageView imageContentView, TextView subtitleText,
      TextView contentText, TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkImage = checkImage;
    this.moreImage = moreImage;
    this.imageView = imageView;
    this.imageContentView = imageContentView;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the row comes back unattached and parent only supplies layout
    // parameters; the caller must add it.
    View root = inflater.inflate(R.layout.item_my_playlist, parent, false);
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. If both iv_check
    // and tv_title are absent, only iv_check is reported, because it is looked up first.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.iv_more_playlist;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_playlist;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_playlist_content;
      ShapeableImageView imageContentView = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
      if (imageContentView == null) {
        break missingId;
      }

      id = R.id.tv_playlist_count;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_playlist_name;
      TextView contentText = (TextView) ViewBindings.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. It throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PlaylistItemBinding((ConstraintLayout) root, contentLayout, checkImage, moreImage,
          imageView, imageContentView, subtitleText, contentText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
