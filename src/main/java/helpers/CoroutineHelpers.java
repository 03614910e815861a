package helpers;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import com.oblator.mp3musicplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Shared static helpers the app's coroutine bodies, adapters and activities call: launching a
 * coroutine body in a scope, result and comparison checks, small list copies, view visibility and
 * the slide transitions used when an activity opens or finishes.
 */
public class CoroutineHelpers {

    protected CoroutineHelpers() {
    }

    // ---- coroutines ----

    /**
     * Starts block in scope. context may be null (no extra context); mask is the default-argument
     * mask of the call site and is not read.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return launch(scope, null, block, 0);
    }

    /** Same as {@link #launch(CoroutineScope, CoroutineContext, Function2, int)}. */
    public static Job u(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    /** Rethrows the failure a coroutine body was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A LiveData that collects flow on context. */
    public static <T> LiveData<T> withDispatcher(CoroutineContext context, Flow<? extends T> flow) {
        return FlowLiveDataConversions.asLiveData((Flow<T>) flow, context);
    }

    /** The LiveData that block builds (a DAO query), the block run on context. */
    public static LiveData withDispatcher(CoroutineContext context, Function2 block) {
        try {
            return (LiveData) BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    // ---- comparisons and collections ----

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static <T> ArrayList<T> listOf(T[] items) {
        return new ArrayList<>(ArraysKt.asList(items));
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    /** A one-element list. */
    public static <T> ArrayList<T> asList(T item) {
        ArrayList<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(ArraysKt.asList(items));
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toDisplayList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** True when both lists hold the same keys in the same order. */
    public static boolean isSameSelection(List first, List second, Function1 keyOf) {
        if (first.size() != second.size()) {
            return false;
        }
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        while (a.hasNext()) {
            Object keyA = keyOf.invoke(a.next());
            Object keyB = keyOf.invoke(b.next());
            if (keyA == null ? keyB != null : !keyA.equals(keyB)) {
                return false;
            }
        }
        return true;
    }

    public static boolean sameSongIds(List first, List second, Function1 keyOf) {
        return isSameSelection(first, second, keyOf);
    }

    // ---- views ----

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void enableView(View view) {
        view.setEnabled(true);
    }

    // ---- activity transitions ----

    /** Slide-from-bottom transition for an activity that is opening. */
    private static void openTransition(Activity activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        } else {
            activity.overridePendingTransition(R.anim.open_slide_bottom_in, R.anim.open_slide_bottom_out);
        }
    }

    /** Slide-to-bottom transition for an activity that is finishing. */
    private static void closeTransition(Activity activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.close_slide_bottom_in, R.anim.close_slide_bottom_out);
        } else {
            activity.overridePendingTransition(R.anim.close_slide_bottom_in, R.anim.close_slide_bottom_out);
        }
    }

    public static void prepare(Activity activity) {
        openTransition(activity);
    }

    public static void setupWindow(Activity activity) {
        openTransition(activity);
    }

    public static void initWindow(Activity activity) {
        openTransition(activity);
    }

    public static void closeWindow(Activity activity) {
        closeTransition(activity);
    }

    public static void releaseWindow(Activity activity) {
        closeTransition(activity);
    }

    public static void releaseActivity(Activity activity) {
        closeTransition(activity);
    }

    public static void afterFinish(Activity activity) {
        closeTransition(activity);
    }

    public static void applyFinishAnimation(Activity activity) {
        closeTransition(activity);
    }

    /** Cancels the coroutines running in the activity's lifecycle scope, then slides it out. */
    public static void cancelAll(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            JobKt.cancelChildren(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity).getCoroutineContext(), null);
        }
        closeTransition(activity);
    }
}
