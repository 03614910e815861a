package app.scan;

import com.oblator.mp3musicplayer.setting.ScanActivity;

import app.animation.AnimationKeyPath;
import app.continuation.SuspendLambda;
import app.core.Unit;
import app.helpers.CoroutineHelpers;
import context.Continuation;
import coroutines.job.CoroutineScope;
import functions.Function2;

import java.util.Iterator;
import java.util.List;

/**
 * Colors the scan animation layers. Every key path in items gets the primary color, then one fixed
 * layer gets the on-primary color.
 */
public final class ScanItemsJob extends SuspendLambda implements Function2 {

    public final List items;
    public final ScanActivity activity;

    public ScanItemsJob(List items, ScanActivity activity, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke2(Object p1, Object p2) {
        return ((ScanItemsJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Builds a fresh job holding the same items and activity. The scope argument is not used.
     */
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
            // The fixed layer is colored only after the list runs out, even when items is empty.
            // The body never suspends and returns Unit.
            if (!hasNext) {
                ScanActivity.applyFilterCallback(scanActivity, new AnimationKeyPath("形状图层 33", "**"), scanActivity.onPrimaryColorValue.data);
                return Unit.INSTANCE;
            }
            ScanActivity.applyFilterCallback(scanActivity, (AnimationKeyPath) it.next(), scanActivity.primaryColorValue.data);
        }
    }
}
