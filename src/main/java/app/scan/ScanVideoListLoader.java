package app.scan;

import app.common.CoroutineHelpers;

import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that tints the animation. Each layer in files gets the primary colour, then one
 * fixed layer gets the on-primary colour.
 */
public final class ScanVideoListLoader extends pf.h_2 implements uf.p_2 {

    public final List files;
    public final ScanVideoActivity activity;

    public ScanVideoListLoader(List list, ScanVideoActivity scanVideoActivity, nf.f_2 continuation) {
        super(2, continuation);
        this.files = list;
        this.activity = scanVideoActivity;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        // Builds a fresh instance for this scope and continuation, then runs its body at once.
        return ((ScanVideoListLoader) f((dg.y_2) scope, (nf.f_2) completion)).h(jf.k_2.a);
    }

    @Override
    public final nf.f_2 f(Object value, nf.f_2 continuation) {
        // Each run gets a new instance bound to the new continuation, keeping the same files and
        // activity.
        return new ScanVideoListLoader(this.files, this.activity, continuation);
    }

    @Override
    public final Object h(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        // Tint every given layer, then the fixed shape layer with the second colour
        Iterator it = ((Iterable) this.files).iterator();
        while (it.hasNext()) {
            ScanVideoActivity.applyFilterCallback(this.activity, (n5.e_2) it.next(), this.activity.primaryColorValue.data);
        }
        // Applied after the loop, so this layer is tinted even when files is empty.
        ScanVideoActivity.applyFilterCallback(this.activity, new n5.e_2("形状图层 33", "**"), this.activity.onPrimaryColorValue.data);
        return jf.k_2.a;
    }
}
