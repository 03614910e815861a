/*
 * Coroutine body that tints the scan screen's Lottie animation. Each KeyPath in files gets
 * activity.primaryColorValue.data, and one fixed shape-layer path with all its children then gets
 * onPrimaryColorValue.data. It follows the SuspendLambda contract: invoke builds a fresh copy
 * through create and runs invokeSuspend on it with Unit.
 */
package app.scan;

import helpers.CoroutineHelpers;

import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import java.util.Iterator;
import java.util.List;

public final class ScanVideoListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Must hold only Lottie KeyPath objects; any other element throws ClassCastException in
     * invokeSuspend.
     */
    public final List files;
    public final ScanVideoActivity activity;

    public ScanVideoListLoader(List list, ScanVideoActivity scanVideoActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.files = list;
        this.activity = scanVideoActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanVideoListLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ScanVideoListLoader(this.files, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries an exception, before any tinting.
        CoroutineHelpers.throwOnFailure(result);
        // Tint every given layer, then the fixed shape layer with the second colour
        Iterator it = ((Iterable) this.files).iterator();
        while (it.hasNext()) {
            ScanVideoActivity.applyFilterCallback(this.activity, (com.airbnb.lottie.model.KeyPath) it.next(), this.activity.primaryColorValue.data);
        }
        // "**" is Lottie's wildcard for any depth, so every child of the layer is included.
        // Because this runs after the loop, the layer is tinted even when files is empty.
        ScanVideoActivity.applyFilterCallback(this.activity, new com.airbnb.lottie.model.KeyPath("形状图层 33", "**"), this.activity.onPrimaryColorValue.data);
        return kotlin.Unit.INSTANCE;
    }
}
