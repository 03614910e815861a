/*
 * Click handler for QueueActivity's buttons, selected by the which value. 0 closes the screen, 1
 * shuffles the queue, 2 asks before clearing it, 4 toggles play and pause, and 3 or any other
 * value calls PlayerActivity.companion.t with the activity. Queue changes edit
 * CurrentSongHolder.queue in place, tell the service through a PlaylistChangedEvent and refresh
 * the list adapter. Playback commands go through the activity's MediaControllerManager, whose
 * player may still be null while it connects.
 */
package app.playback;

import android.view.View;

import app.dialog.RingtoneConfirmDialog;
import app.playlist.PlaybackController;
import helpers.CoroutineHelpers;
import events.PlaylistChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;


import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.player.MusicPlayerService;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.player.QueueActivity;

import java.util.ArrayList;
import java.util.Collections;

import androidx.media3.common.Player;

public final class QueueClickListener implements View.OnClickListener {
    public final QueueActivity activity;
    public final int which;

    public QueueClickListener(QueueActivity queueActivity, int i) {
        this.which = i;
        this.activity = queueActivity;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        QueueActivity activity = this.activity;
        switch (which) {
            case 0: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList currentSongs = CurrentSongHolder.queue;
                // Shuffles the shared list itself, so every holder of CurrentSongHolder.queue sees
                // the new order.
                Collections.shuffle(currentSongs);
                // After a shuffle the first song becomes current; for example, [A,B,C] shuffled to
                // [C,A,B] makes C current at index 0.
                CurrentSongHolder.setCurrentIndex(0);
                // The service rebuilds its items in the new order.
                DispatcherProvider.getDefault().post(new PlaylistChangedEvent(false));
                // toList gives the adapter a new list, so the diff compares against a snapshot
                // rather than the shared queue that keeps changing.
                activity.getQueueAdapter().submitList(kotlin.collections.CollectionsKt.toList(currentSongs));
                MediaControllerManager controllerManager = activity.stateHolder;
                // stateHolder must be set before clicks arrive; otherwise this throws Kotlin's
                // uninitialized-property exception.
                if (controllerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaControllerManager");
                    throw null;
                }
                Player player = controllerManager.player;
                if (player != null) {
                    // Moves playback to the new first item at its default position; this is
                    // skipped if the controller has not connected yet.
                    player.seekToDefaultPosition(CurrentSongHolder.currentIndex);
                    return;
                }
                return;
            }
            case 2: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The clear-queue question with a question mark appended.
                String message = PlaybackController.concat(activity.getString(R.string.do_you_want_to_clear_queue), "?");
                String string = activity.getString(R.string.clear);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clear)");
                // Clears the queue and closes the queue screen once the user confirms.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = () -> {
                    activity.clearQueue();
                    return kotlin.Unit.INSTANCE;
                };
                // Shows an empty title and uses the clear string as the confirm label.
                RingtoneConfirmDialog ringtoneConfirmDialog = new RingtoneConfirmDialog("", message, null, string, callback, null, 36);
                ringtoneConfirmDialog.show(activity.getSupportFragmentManager(), "clear queue");
                return;
            }
            case 3: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerActivity.companion.t(activity);
                return;
            }
            case 4: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Pauses when the shared flag says playing and plays otherwise; neither path asks
                // the controller for its own state.
                if (MusicPlayerService.isServiceActive) {
                    MediaControllerManager controllerManager = activity.stateHolder;
                    if (controllerManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaControllerManager");
                        throw null;
                    }
                    Player player = controllerManager.player;
                    // Both the pause and the play paths do nothing if the controller has not
                    // connected yet.
                    if (player != null) {
                        player.pause();
                        return;
                    }
                    return;
                }
                MediaControllerManager controllerManager = activity.stateHolder;
                if (controllerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaControllerManager");
                    throw null;
                }
                Player player = controllerManager.player;
                if (player != null) {
                    player.play();
                    return;
                }
                return;
            }
            default: {
                QueueActivity.Companion companion = QueueActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerActivity.companion.t(activity);
                return;
            }
        }
    }
}
