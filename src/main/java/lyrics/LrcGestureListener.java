/*
 * Turns touch gestures on a lyrics view into scrolling, flinging and seeking by reading and
 * writing the view's fields directly. A down event marks the view as touched, cancels the pending
 * scrollRunnable and stops any running fling. Vertical drags switch the view into scroll mode and
 * move scrollOffset between the offsets of the last and first lines; flings start the view's
 * scroller inside those bounds. A confirmed tap on the indicator while in scroll mode seeks the
 * player to the centred line's time and leaves scroll mode. Each handler acts only when the view
 * is ready and has a listener.
 */
package lyrics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.lyrics.LyricsTapCallback;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.view.lrcview.LrcView;

import androidx.media3.common.Player;

public final class LrcGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LrcView lrcView;

    public LrcGestureListener(@NonNull LrcView lrcView) {
        super();
        this.lrcView = lrcView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!lrcView.isReady()) {
            return false;
        } else {
            lrcView.isTouching = true;
            lrcView.removeCallbacks(lrcView.scrollRunnable);
            if (lrcView.isFlinging) {
                lrcView.scroller.forceFinished(true);
            }

            // With no listener this returns false, even though the touch state above has already
            // been set.
            return lrcView.listener != null;
        }
    }

    @Override
    public boolean onFling(
            MotionEvent e1,
            MotionEvent e2,
            float velocityX,
            float velocityY
    ) {
        boolean handled;
        if (lrcView.isReady() && lrcView.listener != null) {
            // Flings act only in scroll mode; otherwise the default result of the superclass is
            // returned.
            if (lrcView.isScrollMode) {
                lrcView.isFlinging = true;
                lrcView.removeCallbacks(lrcView.scrollRunnable);
                lrcView.scroller.fling(
                        0,
                        (int) lrcView.scrollOffset,
                        0,
                        (int) velocityY,
                        0,
                        0,
                        (int) lrcView.getOffsetForLine(lrcView.lines.size() - 1),
                        (int) lrcView.getOffsetForLine(0));
                handled = true;

            } else {
                handled = super.onFling(
                        e1,
                        e2,
                        velocityX,
                        velocityY
                );
            }
        } else {
            handled = super.onFling(
                    e1,
                    e2,
                    velocityX,
                    velocityY
            );
        }

        return handled;
    }

    @Override
    public boolean onScroll(
            MotionEvent e1,
            MotionEvent e2,
            float distanceX,
            float distanceY
    ) {
        boolean handled;
        if (lrcView.isReady() && lrcView.listener != null) {
            // Only vertical-dominant drags are handled; equal magnitudes count as vertical, and
            // horizontal drags return false.
            if (!(Math.abs(distanceX) > Math.abs(distanceY))) {
                // The first vertical drag only enters scroll mode without moving anything; later
                // drags apply their distance.
                if (!lrcView.isScrollMode) {
                    lrcView.isScrollMode = true;
                } else {
                    // Dragging the finger down 12 px gives a distanceY of -12, so scrollOffset
                    // grows by 12 before being clamped to the line-0 offset above and the
                    // last-line offset below.
                    lrcView.scrollOffset += -distanceY;
                    lrcView.scrollOffset = Math.min(
                            lrcView.scrollOffset,
                            lrcView.getOffsetForLine(0)
                    );
                    lrcView.scrollOffset = Math.max(
                            lrcView.scrollOffset,
                            lrcView.getOffsetForLine(lrcView.lines.size() - 1)
                    );
                }

                lrcView.invalidate();
                handled = true;

            } else {
                handled = false;
            }
        } else {
            handled = super.onScroll(
                    e1,
                    e2,
                    distanceX,
                    distanceY
            );
        }

        return handled;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean handled;
        if (lrcView.isReady()
                && lrcView.listener != null
                && lrcView.isScrollMode
                && lrcView.indicator
                .getBounds()
                .contains((int) e.getX(),
                        (int) e.getY())) {
            // The seek target is the line nearest the view's centre, not the line under the
            // finger.
            int index = LrcView.getCenterIndex(lrcView);
            long time = ((LyricLine) lrcView.lines.get(index)).timeMillis;
            ListenerWrapper listener = (ListenerWrapper) lrcView.listener;
            if (listener != null) {
                LyricsTapCallback callback = (LyricsTapCallback) listener;
                if (callback.fragment.mediaControllerManager == null) {
                    // Throws UninitializedPropertyAccessException when the fragment's
                    // mediaControllerManager was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("mediaControllerManager");
                    throw null;
                } else {
                    Player player = callback.fragment.mediaControllerManager.player;
                    if (player != null) {
                        // With no player the seek is skipped, but scroll mode is still left and
                        // the selection still updated below.
                        player.seekTo(time);
                    }

                    lrcView.isScrollMode = false;
                    lrcView.removeCallbacks(lrcView.scrollRunnable);
                    lrcView.selectedIndex = index;
                    lrcView.invalidate();
                    handled = true;
                }
            }
            else {
                handled = super.onSingleTapConfirmed(e);
            }
        } else {
            handled = super.onSingleTapConfirmed(e);
        }

        return handled;
    }

}
