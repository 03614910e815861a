/*
 * Serves many callback interfaces from one class: each instance pairs an int type with a target
 * object, and methods that play several roles switch on type to choose what target and argument
 * are cast to. The cases cover activity results, sample encoding, controller connection setup,
 * player notifications and committing input-method content to a View. Some calls chain: handle
 * forwards to a Consumer2 target, whose accept may set a Surface on the consumer. A type and
 * target that do not fit the chosen case fail with ClassCastException.
 */
package app.input;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.v1_2;

import callbacks.ActivityResultData;
import callbacks.Listener3;

import collect.FileCacheEntry;
import collect.PlaylistCountCoroutine;
import collect.TrackList;
import collect.TrackSet;
import collect.ValueType;

import com.facebook.appevents.j_2;
import com.facebook.login.w_2;

import common.Build2;
import common.Consumer2;
import common.Listener5;
import common.Logger2;

import compat.ListDiffCallback;

import dialogs.AddToPlaylistDialog;

import encoding.Bytes;

import events.ControllerEvent;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.regex.Pattern;

import lifecycle.Observer;

import media.MediaSessionState;
import media.PlayerListener;
import media.PlaylistOwnerAdapter;
import media.TrackChange;
import media.TrackKey;

import picker.ActivityHolder;
import picker.PickerState;

import player.PlayerStateHolder;

import util.CheckUtils;

import results.ContinuationResult;

import samples.SampleEntry;
import samples.SampleInfo;
import samples.SampleQueue;

import selection.PlaylistBindCoroutine;
import selection.TrackEntry;
import selection.TrackInfo;
import selection.TrackTypes;

import sorting.PlaylistHomeViewHolder;
import sorting.SettingsBindingFactory;
import sorting.SortConstants;

import streams.SampleSink;
import streams.StreamInfo;

import tasks.Callback3;
import tasks.Command;
import tasks.ConnectInfo;
import tasks.ConnectionFactory;
import tasks.ControllerInfo;
import tasks.ErrorResult;
import tasks.EventListener2;
import tasks.Handler3;
import tasks.Listener1;
import app.media.tasks.MediaCallback;
import tasks.PlaybackState;
import tasks.PlayerStateUtil;
import tasks.PlaylistSongsCallable;
import tasks.ProgressListener;
import tasks.ResultHolder;
import tasks.SessionRequest;
import tasks.SurfaceConsumer;
import tasks.Utils3;
import tasks.Validator;

import helpers.ListTransforms;

import app.util.CoreUtils;

import video.ReleaseHelper;

import helpers.ViewUtils;

public final class Dispatcher2
    implements Observer, Listener5, Consumer2, SettingsBindingFactory, PlaylistBindCoroutine,
    SampleSink, Listener1, EventListener2, Callback3, Handler3, Listener3 {
  /**
   * Picks the case in onResult, accept, onRequest, onConnected and invoke; a value no case names
   * takes that method's fallback branch.
   */
  public final int type;
  public final Object target;

  public Dispatcher2(int arg, Object obj) {
    this.type = arg;
    this.target = obj;
  }

  /**
   * Type 25 ends a picker: RESULT_OK (-1) delivers the returned URI, or fallbackUri when the
   * Intent is null or has no data; any other code sets RESULT_CANCELED and finishes the activity.
   * Other types pass the result to a Function1 target.
   */
  @Override
  public final void onResult(Object arg) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 25:
        PickerState pickerState = (PickerState) obj;
        ActivityResultData result = (ActivityResultData) arg;
        CoreUtils.checkParameterIsNotNull(
            pickerState, "this$0");
        int resultCode = result.resultCode;
        ActivityHolder activityHolder = pickerState.holder;
        if (resultCode == -1) {
          Intent intent = result.data;
          Uri uri = intent != null ? intent.getData() : null;
          if (uri == null) {
            uri = pickerState.fallbackUri;
          }
          activityHolder.activity.deliverResult(uri);
          return;
        }
        Activity activity = activityHolder.activity;
        activity.setResult(0);
        activity.finish();
        return;
      default:
        Function1 function1 = (Function1) obj;
        ActivityResultData activityResultData = (ActivityResultData) arg;
        int loginFlag = w_2.O;
        CoreUtils.checkParameterIsNotNull(
            function1, "$tmp0");
        function1.invoke(activityResultData);
    }
  }

  /**
   * Type 6 shows the target exception in a dialog, 12 encodes a sample into a queue, 13 writes it
   * to a cache entry, 15 runs a command, and others hand the target Surface to the consumer.
   */
  @Override
  public final void accept(Object arg) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 6:
        Exception exception = (Exception) obj;
        ((AddToPlaylistDialog) arg).showError(exception);
        return;
      case 12:
        SampleQueue sampleQueue = (SampleQueue) obj;
        SampleInfo sample = (SampleInfo) arg;
        // getClass() on the queue and its encoder throws NullPointerException if either is null,
        // before any entry is added.
        sampleQueue.getClass();
        long startTime = sample.startTime;
        sampleQueue.encoder.getClass();
        byte[] encode = Bytes.encode(sample.duration, sample.items);
        SampleEntry sampleEntry = new SampleEntry(startTime, encode);
        sampleQueue.entries.add(sampleEntry);
        long limit = sampleQueue.limit;
        long sampleTime = sample.startTime;
        // With limit at -9223372036854775807 every entry is flushed on arrival; otherwise entries
        // only accumulate until one starts at or past limit. Example: limit 5000 adds a sample at
        // 4000 without flushing and flushes one at 5000.
        if (limit == -9223372036854775807L
            || sampleTime >= limit) {
          sampleQueue.flush(sampleEntry);
        }
        return;
      case 13:
        ((FileCacheEntry) obj).write((SampleInfo) arg);
        return;
      case 15:
        MediaCallback mediaCallback =
            (MediaCallback) obj;
        Command command = (Command) arg;
        mediaCallback.getClass();
        command.run();
        return;
      default:
        Surface surface = (Surface) obj;
        SurfaceConsumer surfaceConsumer = (SurfaceConsumer) arg;
        int version = Utils3.VERSION;
        surfaceConsumer.setSurface(surface);
    }
  }

  /**
   * Type 20 attaches the holder and returns j_2.v applied to ErrorResult code -6; type 22 verifies
   * the request and then throw null raises NullPointerException; every other type returns DONE.
   */
  @Override
  public final Object onRequest(SessionRequest request,
      ResultHolder resultHolder, int arg) {
    ContinuationResult continuationResult;
    switch (this.type) {
      case 20:
        int requestVersion = Utils3.VERSION;
        request.attach(resultHolder);
        request.session.getClass();
        return j_2.v(
            new ErrorResult(-6));
      case 22:
        ListTransforms.verify(request);
        int rejectedVersion = Utils3.VERSION;
        throw null;
    }
    Handler3 handler3 = (Handler3) this.target;
    int handledVersion = Utils3.VERSION;
    // A closed request gets DONE without calling the handler or sending a result.
    if (request.isClosed()) {
      continuationResult = ContinuationResult.DONE;
    } else {
      // The handler runs with the holder before sendError delivers ErrorResult code 0 for arg to
      // that same holder.
      handler3.handle(resultHolder,
          request.sequence);
      Utils3.sendError(
          resultHolder, arg,
          new ErrorResult(0));
      continuationResult = ContinuationResult.DONE;
    }
    return continuationResult;
  }

  /**
   * Ignores type; throws if the target is null, otherwise calls a() on it.
   */
  @Override
  public final void onLifecycle() {
    v1_2 fragmentState = (v1_2) this.target;
    CoreUtils.checkParameterIsNotNull(fragmentState, "this$0");
    fragmentState.a();
  }

  /**
   * A null holder key throws NullPointerException, while a null ownerKey simply fails to match and
   * leaves only the sortKey comparison.
   */
  @Override
  public final int matches(Object obj) {
    PlaylistOwnerAdapter playlistOwnerAdapter = (PlaylistOwnerAdapter) this.target;
    PlaylistHomeViewHolder playlistHomeViewHolder = (PlaylistHomeViewHolder) obj;
    Pattern pattern = SortConstants.pattern;
    playlistHomeViewHolder.getClass();
    String value = playlistOwnerAdapter.ownerKey;
    String key = playlistHomeViewHolder.key;
    boolean keyMatches = key.equals(value)
        || key.equals(SortConstants.sortKey(playlistOwnerAdapter));
    // 1 when the key matches and the holder accepts the adapter, else 0
    boolean supported = !keyMatches ||
        !playlistHomeViewHolder.accepts(
            playlistOwnerAdapter, false) ? false : true;
    return supported ? 1 : 0;
  }

  /**
   * Ignores the holder; with a Dispatcher2 target whose type falls to accept's fallback, this sets
   * that target's Surface on the consumer.
   */
  @Override
  public final void handle(ResultHolder resultHolder,
      SurfaceConsumer surfaceConsumer) {
    Consumer2 consumer2 = (Consumer2) this.target;
    int version = Utils3.VERSION;
    consumer2.accept(surfaceConsumer);
  }

  /**
   * Its only effect is NullPointerException when progressListener is null.
   */
  @Override
  public final void onEvent(ProgressListener progressListener, int arg) {
    progressListener.getClass();
  }

  /**
   * Multiplies by timescale before dividing by 1,000,000, then passes bounds 0 and frameCount - 1
   * to Build2.clamp. Example: 2,500,000 with timescale 30 gives 75, against bounds 0 and 49 when
   * frameCount is 50.
   */
  @Override
  public final long scaleTimestamp(long arg) {
    StreamInfo streamInfo = (StreamInfo) this.target;
    return Build2.clamp(
        arg * streamInfo.timescale / 1000000L, 0L, streamInfo.frameCount - 1L);
  }

  /**
   * Makes one TrackEntry per index of trackKey from arg, the key, the index, the TrackInfo target
   * and supports at that index, so supports needs at least trackKey.length entries. fromArray
   * receives the filled count with an array that may be longer.
   */
  @Override
  public final TrackList buildTracks(int arg, TrackKey trackKey,
      int[] supports) {
    TrackInfo trackInfo = (TrackInfo) this.target;
    ValueType kind = TrackTypes.SUPPORTED;
    TrackSet back = PlaylistCountCoroutine.EMPTY;
    CheckUtils.checkNonNegative(4, "initialCapacity");
    Object[] temp = new Object[4];
    int _bindex = 0;
    for (int index = 0; index < trackKey.length; index++) {
      TrackEntry entry = new TrackEntry(arg, trackKey, index, trackInfo, supports[index]);
      int needed = _bindex + 1;
      // grow the backing array when it is full
      if (temp.length < needed) {
        // Example: the fifth entry finds length 4 below needed 5, so the array is copied to the
        // length d_2.l(4, 5) returns.
        temp = Arrays.copyOf(temp, com.bumptech.glide.d_2
            .l(temp.length, needed));
      } else if (0 != 0) {
        temp = temp.clone();
      }
      Object itemToPrepend = entry;
      temp[_bindex++] = itemToPrepend;
    }
    return PlaylistCountCoroutine.fromArray(_bindex, temp);
  }

  @Override
  public final void onConnected(PlaylistSongsCallable playlistSongsCallable) {
    MediaCallback listener = playlistSongsCallable.callback;
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 16:
        ConnectInfo result = (ConnectInfo) obj;
        int connectVersion = Validator.VERSION;
        // A non-null remote means a result was already applied, so a repeat is logged and fails
        // without changing any field.
        if (playlistSongsCallable.remote != null) {
          Logger2.d("MCImplBase",
              "Cannot be notified about the connection "
              + "result many times. Probably a bug or malicious app.");
          listener.onFailure();
        } else {
          // Fields are stored before linkToDeath, so if linking throws they stay set while the
          // callback gets onFailure and no ControllerInfo is built.
          playlistSongsCallable.remote = result.binder;
          playlistSongsCallable.clientName = result.clientPackage;
          MediaSessionState token = playlistSongsCallable.sessionToken =
              PlaylistSongsCallable.createToken(
                  playlistSongsCallable.callingPid = result.clientPid,
                  playlistSongsCallable.callingUid = result.clientUid);
          playlistSongsCallable.connection = ConnectionFactory
              .create(result.flags, playlistSongsCallable.clientName, token);
          playlistSongsCallable.connectionState = result.state;
          try {
            result.binder.asBinder().linkToDeath(playlistSongsCallable.deathRecipient, 0);
          } catch (RemoteException unused) {
            listener.onFailure();
            return;
          }
          ControllerInfo info = new ControllerInfo(
              playlistSongsCallable.baseInfo.session.getSessionId(), result.version, result.tag,
              playlistSongsCallable.baseInfo.session.getSessionCompat(), result.binder,
              result.extras);
          playlistSongsCallable.controllerInfo = info;
          listener.onSuccess();
        }
        return;
      case 17:
        Bundle extras = (Bundle) obj;
        int extrasVersion = Validator.VERSION;
        // Extras arriving while not connected are dropped.
        if (playlistSongsCallable.isConnected()) {
          listener.post(new androidx.fragment.app.f_2(playlistSongsCallable, 20, extras));
        }
        return;
      default:
        PlaybackState update = (PlaybackState) obj;
        int playbackVersion = Validator.VERSION;
        // An update applies only while connected with no pending items and only when strictly
        // newer: stored version 4 takes version 5 if canReplace allows, but ignores another
        // version 4.
        if (playlistSongsCallable.isConnected() && playlistSongsCallable.pendingItems.isEmpty()) {
          PlaybackState state = playlistSongsCallable.connectionState.playback;
          if (state.version < update.version && PlayerStateUtil.canReplace(update, state)) {
            playlistSongsCallable.connectionState =
                playlistSongsCallable.connectionState.withPlayback(update);
          }
        }
    }
  }

  /**
   * Type 2 sends the holder's track format, type 3 a TrackChange, other types a ControllerEvent
   * target.
   */
  @Override
  public final void invoke(Object arg) {
    int i = this.type;
    Object obj = this.target;
    switch (i) {
      case 2:
        PlayerStateHolder playerStateHolder = (PlayerStateHolder) obj;
        ((PlayerListener) arg).onTrackSelected(
            playerStateHolder.info.trackFormat);
        return;
      case 3:
        TrackChange event = (TrackChange) obj;
        ((PlayerListener) arg).onTrackChanged(event);
        return;
      default:
        ControllerEvent format = (ControllerEvent) obj;
        ((PlayerListener) arg).onFormat(format);
    }
  }

  /**
   * Returns false if the permission request throws, before the View is reached; otherwise true
   * only when ViewUtils.receiveContent returns null.
   */
  public final boolean commitContent(ListDiffCallback listDiffCallback, int flags,
      Bundle opts) {
    View target = (View) this.target;
    // Bit 1 is InputConnection's grant-read-URI-permission flag; only with it, from API 25, is
    // permission requested and the platform info added to the extras.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      try {
        ((InputContentInfoCompat) listDiffCallback.content).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed",
            e);
        return false;
      }
      Object unwrapped = ((InputContentInfoCompat) listDiffCallback.content).unwrap();
      // Copying, or creating when null, keeps the caller's opts free of the added entry.
      if (opts == null) {
        opts = new Bundle();
      } else {
        opts = new Bundle(opts);
      }
      opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) unwrapped);
    }
    ClipData clip = new ClipData(((InputContentInfoCompat) listDiffCallback.content).getDescription(),
        new ClipData.Item(((InputContentInfoCompat) listDiffCallback.content).getContentUri()));
    int source = 2;
    views.ContentInfoBuilder builder;
    // Both builders get the same clip, source 2, link URI and extras.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new views.ContentInfoBuilderApi31(clip, source);
    } else {
      builder = new views.ContentInfoBuilderCompat(clip, source);
    }
    builder.setLinkUri(((InputContentInfoCompat) listDiffCallback.content).getLinkUri());
    builder.setExtras(opts);
    return ViewUtils.receiveContent(target, builder.build()) == null;
  }

  /**
   * Stores the display frame interval in nanoseconds and sets releaseTime to 80 percent of it.
   * Example: at 60 Hz the interval is 16,666,666 and releaseTime 13,333,332.
   */
  public final void updateRefreshRate(Display display) {
    ReleaseHelper releaseHelper = (ReleaseHelper) this.target;
    releaseHelper.getClass();
    long j = -9223372036854775807L;
    // Without a display both fields become -9223372036854775807 and a warning is logged.
    if (display != null) {
      long refreshRate = (long) (1E9d / display.getRefreshRate());
      releaseHelper.refreshInterval = refreshRate;
      j = (refreshRate * 80) / 100;
    } else {
      Logger2.warn("VideoFrameReleaseHelper",
          "Unable to query display refresh rate");
      releaseHelper.refreshInterval = -9223372036854775807L;
    }
    releaseHelper.releaseTime = j;
  }
}
