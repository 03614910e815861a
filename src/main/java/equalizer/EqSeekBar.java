/*
 * A SeekBar shown vertically: measuring, size changes and drawing all swap width and height, and
 * the canvas is rotated so the track runs upward. Touches are mapped so the bottom is 0 and the
 * top is the maximum. The shouldChange flag is cleared by every setProgress call and set again at
 * the end of touch handling. After a touch it therefore reads true, and after a programmatic
 * update it reads false.
 */
package equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.util.CoreUtils;

// Vertical seek bar: sizes are swapped and the canvas is rotated
public final class EqSeekBar extends AppCompatSeekBar {

    public boolean shouldChange;

    public final boolean getShouldChange() {
        return shouldChange;
    }

    public final void relayout() {
        // Passes height and width swapped, matching onSizeChanged, so the track is rebuilt for the
        // vertical layout.
        super.onSizeChanged(getHeight(), getWidth(), 0, 0);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        CoreUtils.checkParameterIsNotNull(canvas, "canvas");
        // Rotating by -90 degrees turns the horizontal track upward; translating by minus the
        // height brings it back into the visible area.
        canvas.rotate(-90.0f);
        canvas.translate(-((float) getHeight()), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the results back so the view takes up
        // vertical space.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        CoreUtils.checkParameterIsNotNull(motionEvent, "event");
        if (!isEnabled()) {
            return false;
        }
        shouldChange = true;
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are MotionEvent DOWN, UP and MOVE; other actions leave progress
        // unchanged.
        if (action == 0 || action == 1 || action == 2) {
            // Y is inverted: with max 100 and height 400, a touch at y=100 gives 100 - 25 = 75.
            setProgress(getMax() - ((int) ((((float) getMax()) * motionEvent.getY()) / ((float) getHeight()))));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // Set again because setProgress above has just cleared it.
        shouldChange = true;
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        shouldChange = false;
    }

    public final void setShouldChange(boolean shouldChange) {
        this.shouldChange = shouldChange;
    }

    public EqSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
