/*
 * Coroutine body that tints animation layers on the ScanActivity. Each KeyPath in items gets
 * primaryColorValue's data, and then the fixed layer "形状图层 33" gets onPrimaryColorValue's data.
 * invoke uses create to copy the job onto the given continuation, then runs invokeSuspend. That
 * method has no suspension point and returns Unit after a single pass.
 */
package app.scan;

import com.oblator.mp3musicplayer.setting.ScanActivity;

import com.airbnb.lottie.model.KeyPath;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import helpers.CoroutineHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class ScanItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;
    public final ScanActivity activity;

    public ScanItemsJob(List items, ScanActivity activity, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(Object p1, Object p2) {
        return ((ScanItemsJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ScanItemsJob(items, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        Iterator it = ((Iterable) items).iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            ScanActivity scanActivity = activity;
            if (!hasNext) {
                // Reached only once the iterator is exhausted, so this layer is always colored
                // last. With an empty list, it is the only call made.
                ScanActivity.applyFilterCallback(scanActivity, new KeyPath("形状图层 33", "**"), scanActivity.onPrimaryColorValue.data);
                return Unit.INSTANCE;
            }
            ScanActivity.applyFilterCallback(scanActivity, (KeyPath) it.next(), scanActivity.primaryColorValue.data);
        }
    }
}
