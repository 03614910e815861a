/*
 * Media3 session callback for MusicPlayerService that defines three custom commands, LIKE, UNLIKE
 * and CLOSE, and handles them. onConnect grants every connecting controller the default session
 * and player commands plus those three. onCustomCommand then swaps the notification's custom
 * buttons, starts like or unlike work on an IO coroutine, or shuts the player and service down.
 * Any other action falls through to the default Media3 handling.
 */
package app.playback;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import events.PlayerClosedEvent;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import kotlinx.coroutines.Dispatchers;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;


public final class MediaSessionCallback implements MediaSession.Callback {
    public final MusicPlayerService service;

    public MediaSessionCallback(MusicPlayerService mps) {
        this.service = mps;
    }

    @Override
    public final ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(customCommand, "customCommand");
        Intrinsics.checkNotNullParameter(args, "args");
        String action = customCommand.customAction;
        if (Intrinsics.areEqual(action, "UNLIKE")) {
            // After UNLIKE, the layout offers the like button again, paired with close.
            session.setCustomLayout(ImmutableList.of(service.getLikeButton(), service.getCloseButton()));
            Playlist playlist = this.service.getCurrentPlaylist();
            // Unliking needs the current playlist; without one, only the layout changes.
            if (playlist != null) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The work runs in a new IO-dispatcher scope, so this method returns before the
                // song is unliked.
                helpers.CoroutineHelpers.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, new UnlikeSongCoroutine(playlist, this.service, null), 3);
            }
        } else if (Intrinsics.areEqual(action, "LIKE")) {
            // After LIKE, the layout offers unlike in place of like.
            session.setCustomLayout(ImmutableList.of(service.getUnlikeButton(), service.getCloseButton()));
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            helpers.CoroutineHelpers.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, new LikeSongCoroutine(this.service, null), 3);
        } else if (Intrinsics.areEqual(action, "CLOSE")) {
            // Playback is stopped first, then the session is released and the service stopped. The
            // event and the widget refresh let screens and widgets show the closed state.
            Player player = service.getPlayer();
            if (player != null) {
                player.stop();
            }
            session.release();
            service.stopSelf();
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerClosedEvent());
            MusicPlayerService.refreshAppWidgets(service);
        }
        // The three handled actions report success at once, even though the like or unlike work
        // may still be running.
        if (Intrinsics.areEqual(action, "UNLIKE") || Intrinsics.areEqual(action, "LIKE") || Intrinsics.areEqual(action, "CLOSE")) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        }
        return MediaSession.Callback.super.onCustomCommand(session, controller, customCommand, args);
    }

    @Override
    public final MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        SessionCommands commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS;
        // Copied into a mutable set so the default commands can be extended with the custom ones.
        HashSet<SessionCommand> hashSet = new HashSet<>(commands.commands);
        Bundle emptyExtras = Bundle.EMPTY;
        // Without these entries, Media3 would reject a controller's custom command of this name
        // before it reached onCustomCommand.
        hashSet.add(new SessionCommand("CLOSE", emptyExtras));
        hashSet.add(new SessionCommand("UNLIKE", emptyExtras));
        hashSet.add(new SessionCommand("LIKE", emptyExtras));
        SessionCommands availableSessionCommands = new SessionCommands.Builder().addSessionCommands(hashSet).build();
        Player.Commands presetPlayerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS;
        return MediaSession.ConnectionResult.accept(availableSessionCommands, presetPlayerCommands);
    }
}
