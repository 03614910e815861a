/*
 * Layout-change listener that keeps popups fitted to their views: kind 0 moves an open playlist
 * popup when the watched view changes size. Any other kind re-measures a PopupAnchor's parts and
 * posts layout actions back to it. The arguments are the new then old left, top, right and bottom,
 * so widths are right minus left.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  public final int kind;
  public final Object target;

  public LayoutChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
    switch (kind) {
      case 0 -> {
          final PlaylistOwnerAdapter owner = (PlaylistOwnerAdapter) this.target;
          owner.getClass();
          // A move that keeps the same size is ignored. For example, left 0 and right 100 before,
          // then 10 and 110 after, gives 100 = 100 both times, so the method returns.
          if (i3 - i == i7 - i5 && i4 - i2 == i8 - i6) {
              return;
          }
          final PopupWindow popupWindow = owner.popup;
          if (popupWindow.isShowing()) {
              owner.updatePosition();
              final int offset = owner.offset;
              // Width and height of -1 keep the popup's current size. The offsets line up its
              // right edge offset px inside the owner's width and lift it by its own height plus
              // offset.
              popupWindow.update(view, owner.getWidth() - popupWindow.getWidth() - offset, -popupWindow.getHeight() - offset, -1, -1);
          }
      }
      default -> {
              final PopupAnchor anchor = (PopupAnchor) this.target;
              final View view2 = anchor.anchor;
              final int n9 = view2.getWidth() - view2.getPaddingLeft() - view2.getPaddingRight();
              final int n10 = view2.getHeight() - view2.getPaddingBottom() - view2.getPaddingTop();
              final View content = anchor.content;
              final int n11 = PopupAnchor.measureHeight(content);
              // A missing content or footer view counts as zero size, so the checks below still
              // work.
              final int n12 = (content != null) ? (content.getPaddingLeft() + content.getPaddingRight()) : 0;
              int contentHeight;
              if (content == null) {
                  contentHeight = 0;
              } else {
                  contentHeight = content.getHeight();
                  ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                  if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                      contentHeight += params.topMargin + params.bottomMargin;
                  }
              }
              final int max = contentHeight - ((content != null) ? (content.getPaddingTop() + content.getPaddingBottom()) : 0);
              final int measureHeight = PopupAnchor.measureHeight(anchor.title);
              // The larger of the content's measure less its horizontal padding and the title plus
              // subtitle measures; this is compared with the anchor's inner width.
              final int max2 = Math.max(n11 - n12, measureHeight + PopupAnchor.measureHeight(anchor.subtitle));
              final View footer = anchor.footer;
              int n13;
              if (footer == null) {
                  n13 = 0;
              } else {
                  n13 = footer.getHeight();
                  ViewGroup.LayoutParams layoutParams = footer.getLayoutParams();
                  if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                      n13 += params.topMargin + params.bottomMargin;
                  }
              }
              // Switch layouts when the available space no longer fits the regular one
              boolean flipped = n9 <= max2 || n10 <= n13 * 2 + max;
              if (anchor.flipped != flipped) {
                  anchor.flipped = flipped;
                  // The flip is posted, not applied during layout, and only when the state
                  // changes, so repeated layouts do not queue it again.
                  view.post(new PopupRunnable(anchor, 5));
              }
              final boolean widthChanged = i3 - i != i7 - i5;
              // While unflipped, a width change on its own posts action 6.
              if (!anchor.flipped && widthChanged) {
                  view.post(new PopupRunnable(anchor, 6));
              }
      }
    }
  }
}
