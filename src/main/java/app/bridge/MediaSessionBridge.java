/*
 * Packs a target, a payload and two ints into one object that answers five callback interfaces
 * used around a media session. Each method casts target and payload to the types it expects, so an
 * instance only works for the method its creator built it for. index picks the sendResult branch.
 * kind is read as an insert position, a value forwarded to the scheduler or a callback code,
 * depending on the method.
 */
package app.bridge;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import app.util.StateCheck;

import callbacks.QueueCallback;
import collections.FixedList;
import collections.ListFactory;
import futures.SameThreadExecutor;
import futures.SettableResult;
import runnables.ControllerRunnable;
import scheduling.UploadRunner;
import scheduling.WorkScheduler;
import transportcontext.TransportTarget;

import java.util.List;

import mediadata.FileCacheEntry;
import mediadata.ListWrapper;

import app.media.tasks.CommandEntry;
import app.media.tasks.ControllerHandle;
import app.media.tasks.ControllerTask;
import app.media.tasks.DescriptionConverter;
import app.media.tasks.FutureFactory;
import app.media.tasks.LegacyStub;
import app.media.tasks.MediaCallback;
import app.media.tasks.PlaylistSongsCallable;
import app.media.tasks.QueueTask;
import app.media.tasks.RemoteCallback;
import app.media.tasks.RemoteTask;
import app.media.tasks.SessionBinder;
import app.media.tasks.TokenHolder;

public final class MediaSessionBridge implements playback.EventInvoker, QueueTask, ControllerTask, RemoteTask, sync.GuardedSection {
    /**
     * Chooses the sendResult branch: 1 inserts a whole list, and any other value replaces a single
     * item. The Bundle constructor fixes it at 3.
     */
    public final int index;
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void addQueueItem(ControllerHandle controller) {
        LegacyStub legacyStub = (LegacyStub) this.target;
        MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) this.payload;
        int revision = LegacyStub.REVISION;
        legacyStub.getClass();
        // TextUtils.isEmpty also catches a null ID. A rejected description only logs a warning,
        // and nothing is added.
        if (TextUtils.isEmpty(mediaDescriptionCompat.i)) {
            playback.LogUtil.warn("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
        } else {
            // addItems takes a list, so the converted item goes in as a one-element list. A
            // QueueCallback carrying kind and the controller is attached with a same-thread
            // executor.
            FixedList items = ListFactory.singletonOf(DescriptionConverter.convert(mediaDescriptionCompat));
            com.facebook.appevents.j_2.a(legacyStub.handler.addItems(controller, items), new QueueCallback(this.kind, controller, legacyStub), SameThreadExecutor.INSTANCE);
        }
    }

    @Override
    public final Object execute() {
        UploadRunner uploadRunner = (UploadRunner) this.target;
        TransportTarget transportTarget = (TransportTarget) this.payload;
        ((WorkScheduler) uploadRunner.scheduler).schedule(transportTarget, this.kind + 1, false);
        return null;
    }

    @Override
    public final void sendResult(SessionBinder binder, int seq) throws RemoteException {
        switch (this.index) {
            case 1:
                PlaylistSongsCallable playlistSongsCallable = (PlaylistSongsCallable) this.target;
                List list = (List) this.payload;
                int position = this.kind;
                playlistSongsCallable.getClass();
                // The list goes with ItemMapper(2) through d_2.F, is wrapped in ListWrapper and is
                // inserted starting at position kind in a single call.
                binder.insertItems(playlistSongsCallable.remoteCallback, seq, position, new ListWrapper(com.bumptech.glide.d_2.F(new ItemMapper(2), list)));
                return;
            default:
                PlaylistSongsCallable playlistSongsCallable2 = (PlaylistSongsCallable) this.target;
                FileCacheEntry entry = (FileCacheEntry) this.payload;
                int position2 = this.kind;
                TokenHolder token = playlistSongsCallable2.token;
                token.getClass();
                // Sessions at version 2 or higher replace in place. For an older one at position
                // 3, the entry is inserted at 4 and then 3 is removed, which leaves the new entry
                // at 3.
                if (token.impl.getVersion() >= 2) {
                    binder.replaceItem(playlistSongsCallable2.remoteCallback, seq, position2, entry.toBundle(true));
                    return;
                }
                // older sessions cannot replace in place: insert after, then remove the old item
                RemoteCallback callback = playlistSongsCallable2.remoteCallback;
                binder.insertItem(callback, seq, position2 + 1, entry.toBundle(true));
                binder.removeItem(callback, seq, position2);
        }
    }

    @Override
    public final void onConnectionChanged(PlaylistSongsCallable playlistSongsCallable) {
        int code = RemoteCallback.CODE;
        // Nothing happens unless the controller is connected. StateCheck then requires the caller
        // to be on the media callback handler's looper thread.
        if (playlistSongsCallable.isConnected()) {
            MediaCallback mediaCallback = playlistSongsCallable.mediaCallback;
            mediaCallback.getClass();
            StateCheck.check(Looper.myLooper() == mediaCallback.handler.getLooper());
            mediaCallback.delegate.getClass();
            SettableResult result = FutureFactory.create();
            // The ControllerRunnable holds the controller, the result, kind and 5. It runs on the
            // completing thread once the result is set.
            result.addListener(new ControllerRunnable(playlistSongsCallable, result, this.kind, 5), SameThreadExecutor.INSTANCE);
        }
    }

    /**
     * Only casts the listener and null-checks it; no event is delivered.
     */
    @Override
    public final void invoke(Object obj) {
        ((CallbackTarget) obj).getClass();
    }

    public MediaSessionBridge(Object target, int kind, Object payload, int index) {
        this.index = index;
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    public MediaSessionBridge(int kind, CommandEntry command, Bundle bundle) {
        this.index = 3;
        this.kind = kind;
        this.target = command;
        this.payload = bundle;
    }

    /**
     * Takes payload before kind, while the first constructor takes kind before payload. The int
     * versus Object argument types decide which constructor runs.
     */
    public MediaSessionBridge(Object target, Object payload, int kind, int index) {
        this.index = index;
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }
}
