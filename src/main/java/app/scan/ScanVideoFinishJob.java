package app.scan;

import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

import com.airbnb.lottie.model.KeyPath;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import helpers.CoroutineHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

/**
 * The video scan screen's finish-animation colouring (FinishAnimationListener, ScanVideoActivity
 * host): each key path in items takes the primary color, the final layer the on-primary color.
 */
public final class ScanVideoFinishJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;
    public final ScanVideoActivity activity;

    public ScanVideoFinishJob(List items, ScanVideoActivity activity, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, otherwise the casts throw.
        return ((ScanVideoFinishJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ScanVideoFinishJob(items, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        Iterator it = ((Iterable) items).iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            ScanVideoActivity scanActivity = activity;
            // Reached once the iterator is exhausted, so the final layer is colored last, also for
            // an empty list. No suspension happens.
            if (!hasNext) {
                ScanVideoActivity.applyFilterCallback(scanActivity, new KeyPath("形状图层 7", "**"), scanActivity.onPrimaryColorValue.data);
                return Unit.INSTANCE;
            }
            ScanVideoActivity.applyFilterCallback(scanActivity, (KeyPath) it.next(), scanActivity.primaryColorValue.data);
        }
    }
}
