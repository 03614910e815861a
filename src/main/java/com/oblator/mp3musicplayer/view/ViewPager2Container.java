/*
 * Wraps a ViewPager2, found among its direct children after inflation, and decides per gesture
 * whether ancestors may intercept touches. Drags along the pager's axis stay with the pager except
 * when pulling past the first or last page, while drags across the axis, touch-up and cancel hand
 * control back to the parent. Nothing is changed when the pager ignores user input or has at most
 * one page. The method only toggles the parent's disallow flag and returns the superclass result.
 */
package com.oblator.mp3musicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.CoreUtils;

public final class ViewPager2Container extends RelativeLayout {
  /**
   * Always true, so touch down leaves ancestors free to intercept until a move decides otherwise.
   */
  public final boolean allowParentIntercept;
  /**
   * Set by onFinishInflate; onInterceptTouchEvent requires it to be non-null.
   */
  public ViewPager2 viewPager;
  /**
   * Touch-down position; move deltas are measured from it.
   */
  public int lastDownX;
  public int lastDownY;

  public ViewPager2Container(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    this.allowParentIntercept = true;
    CoreUtils.checkParameterIsNotNull(context, "context");
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    CoreUtils.checkParameterIsNotNull(motionEvent, "ev");
    ViewPager2 viewPager2 = this.viewPager;
    CoreUtils.checkNotNull(viewPager2);
    if (!viewPager2.isUserInputEnabled()) {
      return super.onInterceptTouchEvent(motionEvent);
    }

    ViewPager2 pager = this.viewPager;
    RecyclerView.Adapter adapter = pager != null ? pager.getAdapter() : null;
    // With no adapter the page-count check is skipped, and the move handling below also does
    // nothing.
    if (adapter != null) {
      pager = this.viewPager;
      RecyclerView.Adapter currentAdapter = pager != null ? pager.getAdapter() : null;
      CoreUtils.checkNotNull(currentAdapter);
      // A single page leaves nothing to swipe
      if (currentAdapter.getItemCount() <= 1) {
        return super.onInterceptTouchEvent(motionEvent);
      }
    }

    int action = motionEvent.getAction();
    if (action != 0) {
      if (action != 1) {
        if (action != 2) {
          if (action == 3) {
            // Action 3 is cancel: the parent may intercept again.
            this.getParent().requestDisallowInterceptTouchEvent(false);
          }
        } else {
          int x = (int) motionEvent.getX();
          int y = (int) motionEvent.getY();
          int dx = Math.abs(x - this.lastDownX);
          int dy = Math.abs(y - this.lastDownY);
          pager = this.viewPager;
          CoreUtils.checkNotNull(pager);
          // Orientation 1 is vertical, so the vertical drag is compared against the horizontal
          // one.
          if (pager.getOrientation() == 1) {
            pager = this.viewPager;
            if ((pager != null ? pager.getAdapter() : null) != null) {
              pager = this.viewPager;
              Integer currentItem = pager != null ? Integer.valueOf(pager.getCurrentItem()) : null;
              pager = this.viewPager;
              RecyclerView.Adapter itemsAdapter = pager != null ? pager.getAdapter() : null;
              CoreUtils.checkNotNull(itemsAdapter);
              int itemCount = itemsAdapter.getItemCount();
              if (dy > dx) {
                // Let the parent take over when dragging past the first or last page
                if (currentItem == null || currentItem != 0 || y - this.lastDownY <= 0) {
                  // Example with 5 pages on page 4: moving up from y 300 to 250 gives -50, so
                  // pastLastPage is true and the parent may intercept; on page 0 a downward drag
                  // takes the else branch instead.
                  boolean pastLastPage = currentItem != null && currentItem == itemCount - 1 && y - this.lastDownY < 0;
                  this.getParent().requestDisallowInterceptTouchEvent(!pastLastPage);
                } else {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                }
              } else if (dx > dy) {
                // A mostly horizontal drag on a vertical pager goes to the parent.
                this.getParent().requestDisallowInterceptTouchEvent(false);
              }
            }
          } else {
            pager = this.viewPager;
            CoreUtils.checkNotNull(pager);
            // Orientation 0 is horizontal; the same rules apply with x in place of y.
            if (pager.getOrientation() == 0) {
              pager = this.viewPager;
              if ((pager != null ? pager.getAdapter() : null) != null) {
                if (dx > dy) {
                  pager = this.viewPager;
                  Integer currentItem = pager != null ? Integer.valueOf(pager.getCurrentItem()) : null;
                  pager = this.viewPager;
                  RecyclerView.Adapter itemsAdapter = pager != null ? pager.getAdapter() : null;
                  CoreUtils.checkNotNull(itemsAdapter);
                  int itemCount = itemsAdapter.getItemCount();
                  if (currentItem == null || currentItem != 0 || x - this.lastDownX <= 0) {
                    boolean pastLastPage = currentItem != null && currentItem == itemCount - 1 && x - this.lastDownX < 0;
                    this.getParent().requestDisallowInterceptTouchEvent(!pastLastPage);
                  } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                  }
                } else if (dy > dx) {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                }
              }
            }
          }
        }
      } else {
        // Action 1 is touch-up: the block is lifted so the next gesture starts fresh.
        this.getParent().requestDisallowInterceptTouchEvent(false);
      }
    } else {
      // Action 0 is touch-down: the origin for later move deltas is recorded.
      this.lastDownX = (int) motionEvent.getX();
      this.lastDownY = (int) motionEvent.getY();
      this.getParent().requestDisallowInterceptTouchEvent(!this.allowParentIntercept);
    }

    return super.onInterceptTouchEvent(motionEvent);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    int i = 0;
    // Only direct children are searched, and the first ViewPager2 found is used.
    for (int childCount = this.getChildCount(); i < childCount; ++i) {
      View view = this.getChildAt(i);
      if (view instanceof ViewPager2) {
        this.viewPager = (ViewPager2) view;
        break;
      }
    }

    if (this.viewPager == null) {
      // Failing here makes a missing pager show up at inflation rather than at the first touch.
      throw new IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2");
    }
  }
}
