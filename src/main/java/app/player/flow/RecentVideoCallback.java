package app.player.flow;

import androidx.lifecycle.LifecycleOwnerKt;

import app.media.data.ResetVideoPlayCountsCoroutine;

import com.oblator.mp3musicplayer.video.VideoActivity;

import helpers.CoroutineHelpers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

/**
 * kind 15: "Clear" on the video home's recently-played row: resets the play count of the listed
 * videos (their db ids in VideoActivity.videos), so the row empties as the Room query reruns.
 */
public final class RecentVideoCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public RecentVideoCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        VideoActivity activity = (VideoActivity) target;
        ArrayList<Integer> ids = new ArrayList<>(activity.videos);
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), new ResetVideoPlayCountsCoroutine(ids, null), 2);
        return Unit.INSTANCE;
    }
}
