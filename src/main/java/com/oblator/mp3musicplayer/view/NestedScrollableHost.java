/*
 * Lets a scrollable child nested inside a ViewPager2 keep the drags it can handle while the pager
 * takes the rest. onInterceptTouchEvent finds the nearest ViewPager2 ancestor and, when the first
 * child can scroll along the pager's axis, blocks parent interception on touch down, then decides
 * who owns the gesture once a move passes the touch slop. It only toggles the parent's disallow
 * flag and always returns the superclass result.
 */
package com.oblator.mp3musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.util.CoreUtils;

public final class NestedScrollableHost extends FrameLayout {
  public final int touchSlop;
  /**
   * Touch-down position; moves are measured from it, not from the previous move.
   */
  public float lastTouchX;
  public float lastTouchY;

  public NestedScrollableHost(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    CoreUtils.checkParameterIsNotNull(context, "context");
  }

  public final boolean canScrollInDirection(int orientation, float direction) {
    // A finger moving by a positive delta scrolls content back toward its start, hence the negated
    // sign: direction 12.0 checks direction -1. Orientation 0 is horizontal, 1 vertical, and any
    // other value throws.
    int scrollDirection = -((int) Math.signum(direction));
    if (orientation == 0) {
      View child = getChild();
      return child != null ? child.canScrollHorizontally(scrollDirection) : false;
    } else if (orientation != 1) {
      throw new IllegalArgumentException();
    } else {
      View child = getChild();
      if (child == null) {
        return false;
      }
      return child.canScrollVertically(scrollDirection);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    CoreUtils.checkParameterIsNotNull(motionEvent, "e");
    ViewPager2 viewPager2 = this.getParentViewPager();
    if (viewPager2 != null) {
      int orientation = viewPager2.getOrientation();
      // If the child cannot scroll either way, nothing is blocked and the pager handles the touch
      // as usual.
      boolean canScroll = this.canScrollInDirection(orientation, -1.0F) || this.canScrollInDirection(orientation, 1.0F);
      if (canScroll) {
        if (motionEvent.getAction() == 0) {
          this.lastTouchX = motionEvent.getX();
          this.lastTouchY = motionEvent.getY();
          this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == 2) {
          float dx = motionEvent.getX() - this.lastTouchX;
          float dy = motionEvent.getY() - this.lastTouchY;
          boolean isHorizontal = orientation == 0;
          // Movement along the pager's axis counts only half
          float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
          float scaledDy = Math.abs(dy) * (isHorizontal ? 1.0F : 0.5F);
          float slop = this.touchSlop;
          if (scaledDx > slop || scaledDy > slop) {
            // Example with a horizontal pager and slop 8: dx 20 and dy 5 give 10 and 5, past the
            // slop and mostly horizontal, so the child keeps the drag if it can scroll toward its
            // start.
            if (isHorizontal == (scaledDy > scaledDx) || !this.canScrollInDirection(orientation, isHorizontal ? dx : dy)) {
              this.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
              this.getParent().requestDisallowInterceptTouchEvent(true);
            }
          }
        }
      }
    }
    return super.onInterceptTouchEvent(motionEvent);
  }

  private final View getChild() {
    View view;
    if (this.getChildCount() > 0) view = this.getChildAt(0);
    else view = null;
    return view;
  }

  private final ViewPager2 getParentViewPager() {
    // Try to find ViewPager2 in the parent hierarchy
    ViewParent parent = this.getParent();
    View view = parent instanceof View ? (View) parent : null;
    // Stops at the first ViewPager2, or gives null once a parent is not a View.
    while (view != null && !(view instanceof ViewPager2)) {
      ViewParent next = view.getParent();
      view = next instanceof View ? (View) next : null;
    }
    return view instanceof ViewPager2 ? (ViewPager2) view : null;
  }
}
