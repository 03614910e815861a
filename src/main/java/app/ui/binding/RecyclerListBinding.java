/*
 * Binds a ConstraintLayout root, a list container, a total view and a title. The first constructor
 * takes layoutType from the caller and the second fixes it at 3. getRoot returns the root whatever
 * the type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding shared by several layouts; {@link #layoutType} tells which layout it holds. */
public final class RecyclerListBinding implements ViewBinding {
  public final int layoutType;

  public final ConstraintLayout rootView;

  public final ViewGroup listView;

  public final View totalView;

  public final TextView titleText;

  /**
   * listView may be any ViewGroup here; only the second constructor guarantees a RecyclerView.
   */
  public RecyclerListBinding(ConstraintLayout rootView, ViewGroup listView, View totalView,
      TextView titleText, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.listView = listView;
    this.totalView = totalView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    int layoutType = this.layoutType;
    return rootView;
  }

  /**
   * Parameter order differs from the first constructor: titleText comes second, so listView and
   * totalView shift one place right.
   */
  public RecyclerListBinding(ConstraintLayout rootView, TextView titleText,
      RecyclerView listView, TextView totalView) {
    layoutType = 3;
    this.rootView = rootView;
    this.titleText = titleText;
    this.listView = listView;
    this.totalView = totalView;
  }
}
