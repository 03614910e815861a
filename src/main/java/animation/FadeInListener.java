package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Listener of SplashActivity.animateIn: the view, hidden beforehand, is shown when its fade-in
 * starts, and the next step runs when the fade-in ends.
 */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final View view;
    public final Function0 onEnd;

    public FadeInListener(View view, Function0 onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
