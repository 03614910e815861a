/*
 * Reacts to the end of the scan screen's first animation by loading "finish.json", tinting its
 * layers in a coroutine and playing it. The kind field picks the host: 0 means a ScanActivity with
 * AnimatedRadioBinding, and any other value means a ScanVideoActivity with
 * ScanVideoActivityBinding. A host of the wrong type makes the casts throw ClassCastException. The
 * step field limits the work to one run: a step-1 listener replaces itself with a step-2 listener
 * of the same kind, and that listener only null-checks its argument.
 */
package app.scan;

import android.animation.Animator;

import com.airbnb.lottie.model.KeyPath;
import helpers.CoroutineHelpers;
import app.ui.actions.ThemedActivity;
import app.ui.binding.AnimatedRadioBinding;
import app.ui.binding.ScanVideoActivityBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.ScanActivity;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import helpers.LifecycleScopes;

import java.util.List;

public final class FinishAnimationListener implements Animator.AnimatorListener {

    public final int kind;
    /**
     * Only 1 starts the finish sequence on end. The replacement listener this class installs
     * always carries 2, so its own end event does nothing.
     */
    public final int step;
    public final ThemedActivity host;

    /**
     * Arguments come in the order step, host, kind, which differs from the field order. So new
     * FinishAnimationListener(2, host, 0) is a step-2 listener for a ScanActivity.
     */
    public FinishAnimationListener(int step, ThemedActivity scanActivity, int kind) {
        this.kind = kind;
        this.step = step;
        this.host = scanActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Both branches only reject a null animation. Cancelling never starts the finish sequence,
        // so a cancelled first animation leaves the previous animation loaded.
        switch (kind) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");
                break;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");

            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {

                CoreUtils.checkParameterIsNotNull(animation, "animation");
                // When the first animation ends, this block swaps the animation, starts the tint
                // job and plays it. It then removes every listener, including this one, and
                // installs a step-2 listener. When the finish animation itself ends, that new
                // listener reaches this check and skips the block, so the finish sequence cannot
                // loop.
                if (step == 1) {
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.setAnimation("finish.json");
                    // Sixteen layer paths of finish.json, each matching everything under the named
                    // layer. ScanItemsJob gives each one the primary color and then colors one
                    // extra layer with the on-primary color. The list must therefore hold only
                    // KeyPath objects.
                    KeyPath[] keyPaths = new KeyPath[]{
                            new KeyPath("c6", "**"),
                            new KeyPath("c5", "**"),
                            new KeyPath("c4", "**"),
                            new KeyPath("c3", "**"),
                            new KeyPath("c2", "**"),
                            new KeyPath("c1", "**"),
                            new KeyPath("mus4", "**"),
                            new KeyPath("mus3", "**"),
                            new KeyPath("mus2", "**"),
                            new KeyPath("mus1", "**"),
                            new KeyPath("circle", "**"),
                            new KeyPath("circle2", "**"),
                            new KeyPath("形状图层 4", "**"),
                            new KeyPath("tiaotiao1", "**"),
                            new KeyPath("tiaotiao2", "**"),
                            new KeyPath("tiaotiao3", "**")
                    };
                    List properties = CoroutineHelpers.listOf(keyPaths);

                    // The coloring job runs in the scope LifecycleScopes gives for the host. The
                    // video host uses ScanVideoListLoader instead.
                    CoroutineHelpers.launch(
                            LifecycleScopes.of(host),
                            null,
                            new ScanItemsJob(properties, (ScanActivity) host, null),
                            3);

                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.playAnimation();
                    //添加2次结束动画的结束事件
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.
                            removeAllAnimatorListeners();
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.
                            addAnimatorListener(new FinishAnimationListener(2, this.host, 0));
                }
                break;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");
                // Same sequence for the video host. The differences are a different coroutine body
                // and a replacement listener with kind 1, so later callbacks stay on this branch.
                if (step == 1) {
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.setAnimation("finish.json");
                    // Same sixteen layer paths as the ScanActivity branch.
                    KeyPath[] keyPaths = new KeyPath[]{
                            new KeyPath("c6", "**"),
                            new KeyPath("c5", "**"),
                            new KeyPath("c4", "**"),
                            new KeyPath("c3", "**"),
                            new KeyPath("c2", "**"),
                            new KeyPath("c1", "**"),
                            new KeyPath("mus4", "**"),
                            new KeyPath("mus3", "**"),
                            new KeyPath("mus2", "**"),
                            new KeyPath("mus1", "**"),
                            new KeyPath("circle", "**"),
                            new KeyPath("circle2", "**"),
                            new KeyPath("形状图层 4", "**"),
                            new KeyPath("tiaotiao1", "**"),
                            new KeyPath("tiaotiao2", "**"),
                            new KeyPath("tiaotiao3", "**")
                    };
                    List properties = CoroutineHelpers.listOf(keyPaths);

                    // Runs in the host's lifecycle scope, like the other branch. The host must be
                    // a ScanVideoActivity, or the binding casts around this call throw.
                    CoroutineHelpers.launch(
                            LifecycleScopes.of(host),
                            null,
                            new ScanVideoListLoader(properties, (ScanVideoActivity) host, null),
                            3);

                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.playAnimation();

                    //添加2次结束动画的结束事件
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.
                            removeAllAnimatorListeners();
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.
                            addAnimatorListener(new FinishAnimationListener(2, this.host, 1));

                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Repeats need no handling; both kinds only null-check the argument.
        switch (kind) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");
                break;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");

            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");
                break;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");

            }
        }
    }
}
