package com.oblator.mp3musicplayer.view.lrcview;

import android.animation.ValueAnimator;

/**
 * The smooth-scroll listener of {@link LrcView} (the LrcView kind of the R8-merged
 * app.ui2.AnimationUpdateListener, which stays out of the build): each animated value becomes the
 * view's scroll offset and the view is redrawn.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final LrcView target;

    public AnimationUpdateListener(int kind, LrcView target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        target.animOffset = (Float) valueAnimator.getAnimatedValue();
        target.invalidate();
    }
}
