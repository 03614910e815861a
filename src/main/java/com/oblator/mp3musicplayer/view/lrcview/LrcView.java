/*
 * Draws synced lyrics centred on the line playing now. loadLrc clears the view and starts
 * LrcLoadTask, which fills lines. updateTime binary-searches lines for the position and animates
 * scrollOffset toward that line through a ValueAnimator, whose values arrive in animOffset. onDraw
 * shifts the canvas by scrollOffset and draws each line's StaticLayout at its stacked position.
 * While the user drags or flings, isScrollMode keeps the view from following playback. After
 * release, ScrollBackRunnable waits SCROLL_BACK_DELAY and then returns to the playing line.
 */
package com.oblator.mp3musicplayer.view.lrcview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Locale;

import lyrics.DispatchRunnable;
import lyrics.LrcGestureListener;
import lyrics.LrcLoadTask;
import lyrics.LyricLine;

/**
 * Synced lyrics view: draws the parsed LRC lines centred around the current line, which follows
 * the playback position given to updateTime. Dragging (through LrcGestureListener) browses the
 * lines and shows a time indicator; tapping the indicator seeks through the listener.
 */
public class LrcView extends View {

    /** Id of the animation update kind that drives animOffset (see AnimationUpdateListener). */
    public static final int DEFAULT_ID = 3;
    /**
     * Wait after a touch or fling ends before returning to the playing line.
     */
    private static final long SCROLL_BACK_DELAY = 3000L;
    private static final long SMOOTH_SCROLL_DURATION = 300L;

    /**
     * findShowLine's binary search needs these in ascending timeMillis order.
     */
    public final ArrayList<LyricLine> lines = new ArrayList<>();
    public final TextPaint linePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    public final Drawable indicator;
    /**
     * One shared instance, so removeCallbacks can cancel a pending return from any earlier post.
     */
    public final Runnable scrollRunnable = new ScrollBackRunnable();

    public String emptyMessage = "";
    public Object listener;
    public float scrollOffset;
    /**
     * Written by AnimationUpdateListener on each frame; onDraw and onAnimationEnd copy it into
     * scrollOffset.
     */
    public float animOffset;
    public int selectedIndex;
    public boolean isTouching;
    public boolean isFlinging;
    public boolean isScrollMode;
    public ValueAnimator animator;

    /**
     * Set by loadLrc and cleared by reset; read through getSongKey.
     */
    private Object songKey;
    private final float textSize;
    private final float lineSpacing;
    private final int normalColor;
    private final int currentColor;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text is 16sp and the gap between lines is 16dp, both converted to pixels for this
        // display.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        normalColor = Color.GRAY;
        currentColor = 0xFFFF6A3C;
        linePaint.setTextSize(textSize);
        linePaint.setTextAlign(Paint.Align.LEFT);
        // Time text is three quarters of the lyric size, centred on its x.
        timePaint.setTextSize(textSize * 0.75f);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setColor(normalColor);
        // The play indicator is a small triangle drawn at the left of the centre line.
        Path triangle = new Path();
        triangle.moveTo(0f, 0f);
        triangle.lineTo(1f, 0.5f);
        triangle.lineTo(0f, 1f);
        triangle.close();
        // A 1×1 standard size scales the unit triangle to whatever bounds onLayout gives the
        // drawable.
        ShapeDrawable playDrawable = new ShapeDrawable(new PathShape(triangle, 1f, 1f));
        playDrawable.getPaint().setColor(currentColor);
        indicator = playDrawable;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new LrcGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public static Object getSongKey(LrcView view) {
        return view.songKey;
    }

    /**
     * Linear scan for the line whose offset is nearest scrollOffset. Ties keep the earlier line
     * because the comparison is strict, and an empty list returns 0.
     */
    public static int getCenterIndex(LrcView view) {
        int centerIndex = 0;
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < view.lines.size(); i++) {
            float distance = Math.abs(view.scrollOffset - view.getOffsetForLine(i));
            if (distance < minDistance) {
                minDistance = distance;
                centerIndex = i;
            }
        }
        return centerIndex;
    }

    /**
     * Replays the last position given to updateTime, which only stored it if lines were not yet
     * loaded.
     */
    public static void notifyLoaded(LrcView view) {
        view.updateTime(view.pendingTime);
    }

    /**
     * Last position passed to updateTime, kept even when no lines are loaded.
     */
    private long pendingTime;

    /**
     * Sets the listener told about indicator taps (a lyrics.ListenerWrapper); with none, the view
     * cannot be dragged.
     */
    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setEmptyMessage(String message) {
        // Applied through a posted runnable on the view's queue rather than set here.
        post(new DispatchRunnable(this, 0, message));
    }

    public boolean isReady() {
        return !lines.isEmpty();
    }

    /** Loads LRC text (with an optional translation in the same format) off the main thread. */
    public void loadLrc(String lrcText, String translation) {
        // reset runs first, so old lines, animation, fling and pending scroll-back are gone before
        // the new load starts.
        reset();
        String key = "file://" + lrcText;
        songKey = key;
        // The task reads its parameters as a String[].
        new LrcLoadTask(this, key).execute((Object[]) new String[]{lrcText, translation});
    }

    public void loadLrc(String lrcText) {
        loadLrc(lrcText, null);
    }

    /** Moves the highlighted line to the one playing at the given position in milliseconds. */
    public void updateTime(long time) {
        // Stored before the readiness check, so notifyLoaded can apply it once lines arrive.
        pendingTime = time;
        if (!isReady()) {
            return;
        }
        int line = findShowLine(time);
        if (line != selectedIndex) {
            selectedIndex = line;
            // In scroll mode only the highlight moves; the browsed position stays until
            // ScrollBackRunnable returns it.
            if (!isScrollMode) {
                smoothScrollTo(line);
            } else {
                invalidate();
            }
        }
    }

    public void reset() {
        stopAnimation();
        scroller.forceFinished(true);
        isScrollMode = false;
        isTouching = false;
        isFlinging = false;
        removeCallbacks(scrollRunnable);
        lines.clear();
        scrollOffset = 0f;
        selectedIndex = 0;
        songKey = null;
        invalidate();
    }

    /** Builds the text layout of every line for the current width. */
    public void rebuildLayout() {
        // Before layout the width is 0; onLayout calls this again once a size is known.
        if (!isReady() || getWidth() == 0) {
            return;
        }
        int width = (int) getLrcWidth();
        for (LyricLine line : lines) {
            // A translation becomes a second paragraph of the same layout, so it adds to that
            // line's height.
            String text = line.translation == null ? line.text : line.text + "\n" + line.translation;
            line.staticLayout = new StaticLayout(text, linePaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        }
        // Line heights may have changed, so the offset is recomputed to keep the selected line
        // centred.
        scrollOffset = getOffsetForLine(selectedIndex);
    }

    /** Offset that puts the given line at the vertical centre (0 for the first line). */
    public float getOffsetForLine(int line) {
        float offset = 0f;
        for (int i = 1; i <= line && i < lines.size(); i++) {
            offset -= (lineHeight(i - 1) + lineHeight(i)) / 2f + lineSpacing;
        }
        return offset;
    }

    private float lineHeight(int index) {
        StaticLayout layout = lines.get(index).staticLayout;
        // A line without a layout counts as one text size high.
        return layout == null ? textSize : layout.getHeight();
    }

    private float getLrcWidth() {
        // Room for the indicator and the time (four text sizes) is taken off the padded width. The
        // result is at least 1, so StaticLayout always gets a positive width.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * textSize * 2);
    }

    /**
     * Returns the last line whose timeMillis is at or before time. For lines at 0, 5000 and 9000,
     * time 6000 checks middle 1 and then sees 6000 < 9000, so it returns 1. A time before the
     * first line drives right below 0 and falls through to 0.
     */
    private int findShowLine(long time) {
        int left = 0;
        int right = lines.size() - 1;
        while (left <= right) {
            int middle = (left + right) / 2;
            long middleTime = lines.get(middle).timeMillis;
            if (time < middleTime) {
                right = middle - 1;
            } else {
                if (middle + 1 >= lines.size() || time < lines.get(middle + 1).timeMillis) {
                    return middle;
                }
                left = middle + 1;
            }
        }
        return 0;
    }

    private void smoothScrollTo(int line) {
        // end() jumps the running animation to its final value and fires onAnimationEnd, so
        // scrollOffset holds the previous target before the new animation starts.
        stopAnimation();
        // Seeded with the start value so a draw before the first update does not jump.
        animOffset = scrollOffset;
        animator = ValueAnimator.ofFloat(scrollOffset, getOffsetForLine(line));
        animator.setDuration(SMOOTH_SCROLL_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(DEFAULT_ID, this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollOffset = animOffset;
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Square indicator 1.5 text sizes wide, vertically centred at the left padding.
            int size = (int) (textSize * 1.5f);
            int top1 = (getHeight() - size) / 2;
            indicator.setBounds(getPaddingLeft(), top1, getPaddingLeft() + size, top1 + size);
            // Layouts are rebuilt only when the view's bounds changed, since their width depends
            // on getWidth.
            rebuildLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        if (!isReady()) {
            linePaint.setColor(currentColor);
            // The empty message is drawn centred in the highlight colour.
            StaticLayout empty = new StaticLayout(emptyMessage == null ? "" : emptyMessage, linePaint,
                    (int) getLrcWidth(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            drawText(canvas, empty, centerY);
            return;
        }
        if (animator != null && animator.isRunning()) {
            // Pulls the animated value in on every frame while animating, in case onAnimationEnd
            // has not yet run.
            scrollOffset = animOffset;
        }
        int centerLine = getCenterIndex(this);
        if (isScrollMode) {
            indicator.draw(canvas);
            // The time shown is that of the line nearest the centre, which is the line a tap on
            // the indicator would seek to.
            String time = formatTime(lines.get(centerLine).timeMillis);
            // Subtracting half of descent plus ascent puts the text's vertical middle on centerY.
            canvas.drawText(time, getWidth() - textSize * 1.5f, centerY - (timePaint.descent() + timePaint.ascent()) / 2, timePaint);
        }
        // y below grows by the same steps that getOffsetForLine subtracts, so line i sits at the
        // centre when scrollOffset equals getOffsetForLine(i).
        canvas.translate(0, scrollOffset);
        float y = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                y += (lineHeight(i - 1) + lineHeight(i)) / 2f + lineSpacing;
            }
            linePaint.setColor(i == selectedIndex ? currentColor : normalColor);
            StaticLayout layout = lines.get(i).staticLayout;
            if (layout != null) {
                // Lines without a layout are not drawn but still take their height in y.
                drawText(canvas, layout, centerY + y);
            }
        }
    }

    private void drawText(Canvas canvas, StaticLayout layout, float centerY) {
        canvas.save();
        // Centres the layout horizontally and places its vertical middle at the given y.
        canvas.translate((getWidth() - layout.getWidth()) / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private static String formatTime(long millis) {
        // Minutes do not wrap into hours: 125000 gives "02:05", and 3600000 gives "60:00".
        long minutes = millis / DateUtils.MINUTE_IN_MILLIS;
        long seconds = millis / DateUtils.SECOND_IN_MILLIS % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Release is handled before the gesture detector sees the event; the event still goes on
        // to it below.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            // Scrolling back to the playing line waits a while, so the indicator can still be tapped.
            if (isReady() && !isFlinging) {
                // During a fling the return is posted by computeScroll once the scroller finishes
                // instead.
                postDelayed(scrollRunnable, SCROLL_BACK_DELAY);
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its current y replaces scrollOffset on each frame.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
        }
        // First frame after the fling stops: the flag is cleared, and the return is scheduled
        // unless a finger is down.
        if (isFlinging && scroller.isFinished()) {
            isFlinging = false;
            if (isReady() && !isTouching) {
                postDelayed(scrollRunnable, SCROLL_BACK_DELAY);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending return so it does not run after the view is detached.
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    /** Leaves scroll mode and returns to the playing line. */
    private final class ScrollBackRunnable implements Runnable {
        @Override
        public void run() {
            // Runs only if still in scroll mode, so a return already made by other code is not
            // repeated.
            if (isReady() && isScrollMode) {
                isScrollMode = false;
                smoothScrollTo(selectedIndex);
            }
        }
    }
}
