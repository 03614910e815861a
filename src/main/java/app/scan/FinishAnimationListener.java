package app.scan;

import android.animation.Animator;

import app.animation.AnimationKeyPath;
import app.helpers.CoroutineHelpers;
import app.ui.actions.ThemedActivity;
import app.ui.binding.AnimatedRadioBinding;
import app.ui.binding.ScanVideoActivityBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.ScanActivity;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import coroutines.job.LifecycleScopes;

import java.util.List;

/**
 * Listens to the scan animation. Kind 0 expects a ScanActivity host and any other kind a
 * ScanVideoActivity host. A mismatch throws ClassCastException on the casts in onAnimationEnd.
 */
public final class FinishAnimationListener implements Animator.AnimatorListener {

    public final int kind;
    public final int step;
    public final ThemedActivity host;

    /**
     * Arguments come in the order step, host, kind.
     */
    public FinishAnimationListener(int step, ThemedActivity scanActivity, int kind) {
        this.kind = kind;
        this.step = step;
        this.host = scanActivity;
    }

    /**
     * Apart from onAnimationEnd, the callbacks only check their argument.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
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

    /**
     * Only the end of a step 1 animation does any work: it loads finish.json, recolors its layers
     * and plays it. Any other step value is ignored.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {

                CoreUtils.checkParameterIsNotNull(animation, "animation");
                // The listener attached at the end carries step 2 and the same kind. So when
                // finish.json ends, this method does nothing and the finish animation is not
                // reloaded again.
                if (step == 1) {
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.setAnimation("finish.json");
                    // These paths are applied after setAnimation, so they must name layers of
                    // finish.json. The video branch holds the same list, so change both together.
                    AnimationKeyPath[] keyPaths = new AnimationKeyPath[]{
                            new AnimationKeyPath("c6", "**"),
                            new AnimationKeyPath("c5", "**"),
                            new AnimationKeyPath("c4", "**"),
                            new AnimationKeyPath("c3", "**"),
                            new AnimationKeyPath("c2", "**"),
                            new AnimationKeyPath("c1", "**"),
                            new AnimationKeyPath("mus4", "**"),
                            new AnimationKeyPath("mus3", "**"),
                            new AnimationKeyPath("mus2", "**"),
                            new AnimationKeyPath("mus1", "**"),
                            new AnimationKeyPath("circle", "**"),
                            new AnimationKeyPath("circle2", "**"),
                            new AnimationKeyPath("形状图层 4", "**"),
                            new AnimationKeyPath("tiaotiao1", "**"),
                            new AnimationKeyPath("tiaotiao2", "**"),
                            new AnimationKeyPath("tiaotiao3", "**")
                    };
                    List properties = CoroutineHelpers.listOf(keyPaths);

                    // The coloring job runs in the scope LifecycleScopes gives for the host. The
                    // video host uses ScanVideoFinishJob instead.
                    CoroutineHelpers.launch(
                            LifecycleScopes.of(host),
                            null,
                            new ScanItemsJob(properties, (ScanActivity) host, null),
                            3);

                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.d();
                    //添加2次结束动画的结束事件
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.
                            Q.L.j();
                    ((AnimatedRadioBinding)
                            ((ScanActivity) host).getBinding()).animationView.
                            Q.L.a(new FinishAnimationListener(2, this.host, 0));
                }
                break;
            }
            default: {
                CoreUtils.checkParameterIsNotNull(animation, "animation");
                // Same sequence as kind 0, but through ScanVideoActivity and its binding.
                if (step == 1) {
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.setAnimation("finish.json");
                    AnimationKeyPath[] keyPaths = new AnimationKeyPath[]{
                            new AnimationKeyPath("c6", "**"),
                            new AnimationKeyPath("c5", "**"),
                            new AnimationKeyPath("c4", "**"),
                            new AnimationKeyPath("c3", "**"),
                            new AnimationKeyPath("c2", "**"),
                            new AnimationKeyPath("c1", "**"),
                            new AnimationKeyPath("mus4", "**"),
                            new AnimationKeyPath("mus3", "**"),
                            new AnimationKeyPath("mus2", "**"),
                            new AnimationKeyPath("mus1", "**"),
                            new AnimationKeyPath("circle", "**"),
                            new AnimationKeyPath("circle2", "**"),
                            new AnimationKeyPath("形状图层 4", "**"),
                            new AnimationKeyPath("tiaotiao1", "**"),
                            new AnimationKeyPath("tiaotiao2", "**"),
                            new AnimationKeyPath("tiaotiao3", "**")
                    };
                    List properties = CoroutineHelpers.listOf(keyPaths);

                    CoroutineHelpers.launch(
                            LifecycleScopes.of(host),
                            null,
                            new ScanVideoFinishJob(properties, (ScanVideoActivity) host, null),
                            3);

                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.d();

                    //添加2次结束动画的结束事件
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.
                            Q.L.j();
                    ((ScanVideoActivityBinding)
                            ((ScanVideoActivity) host).getBinding()).animationView.
                            Q.L.a(new FinishAnimationListener(2, this.host, 1));

                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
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
