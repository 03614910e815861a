/*
 * Bundles many unrelated callback, factory and writer roles behind one object whose behaviour
 * hinges on the wrapped target and the type code. Each constructor picks a role, and target holds
 * a different object for each. It may be a map of per-key event sessions, a queue of pooled nodes,
 * a ContentResolver or Resources for Glide loaders, a protobuf output, a signal generator for
 * webview start-up callbacks, or a window-insets builder chosen by SDK level. Most methods cast
 * target to the type their role needs, so calling one on an instance built for another role throws
 * ClassCastException. The map- and queue-backed methods synchronize on this object, which is
 * therefore the lock guarding those containers.
 */
package app.signals;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import androidx.datastore.preferences.protobuf.d0_2;
import androidx.datastore.preferences.protobuf.h1_2;
import androidx.datastore.preferences.protobuf.o_2;

import app.async.AudioRenderer;
import app.async.DispatchRunnable;

import app.util.CoreUtils;
import helpers.DurationUnits;

import com.facebook.appevents.j_2;
import com.facebook.appevents.l_2;
import com.facebook.appevents.t_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.dx0;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.f41;
import com.google.android.gms.internal.ads.fg_2;
import com.google.android.gms.internal.ads.jg_2;

import app.loaders.ContentUriLoader;
import app.loaders.FetcherFactory;
import app.loaders.Loader;
import app.loaders.LoaderFactory;
import app.loaders.LoaderRegistry;
import app.loaders.ResourceIdLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import app.textwatch.PlayerBinding;
import app.textwatch.EventListener;

import app.appset.AppSetCallback;
import app.appset.AppSetClient;
import app.appset.AppSetServiceProxy;

import app.requests.AppSetRequest;

import app.timing.TimingListener;

import views.WindowInsetsWrapper;
import views.LegacyInsetsBuilder;
import helpers.ViewUtils;
import views.InsetsBuilder29;
import views.InsetsBuilder30;

import app.layout.Padding;

import app.metrics.DiffCallbackFactory;
import app.metrics.AdsServices;

import app.service.ServiceHost;

import app.media.tasks.MediaTask;

import app.config.FlagRegistry;

import app.tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.tasks.TaskSource;

import app.logging.Logger2;

import app.factory.ObjectFactory;

import app.cache.DigestHolder;

import app.signalgen.SignalGenerator;
import app.signalgen.WebViewResult;

import app.crash.ErrorReporter;

import app.attribution.AttributionLoader;

import app.eventlog.AppEventsHelper;

import app.compat.SdkLog;

import app.pool.PooledNode;

import app.audio.EventDispatcher;

public class TaskDispatcher implements PlayerBinding, EventListener, ObjectFactory, LoaderFactory, FetcherFactory, dx0, f41, RemoteCall, TaskContinuation, TimingListener {
    /**
     * Volatile so a write made on one thread is seen by readers on other threads without further
     * locking.
     */
    public volatile static TaskDispatcher instance;
    /**
     * Selects the loader that build returns and, in the int-only constructor, which container
     * target becomes.
     */
    public int type;
    /**
     * The single wrapped object, fixed at construction; its runtime type is whatever the chosen
     * constructor stored.
     */
    public final Object target;

    @Override
    public final void onCompleted(int requestId, long startMillis) {
        ((DiffCallbackFactory) this.target).tracker.recordLatency(requestId, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void onSelected(int value) {}

    /**
     * Returns the session map's live key view, not a copy. Keys added later by getOrCreateSession
     * show up in it, and iterating outside this object's lock can race with those additions.
     */
    public final synchronized Set getKeySet() {
        Set keySet = ((HashMap) target).keySet();
        CoreUtils.checkNotNullWithSuffix(keySet, "stateMap.keys");
        return keySet;
    }

    @Override
    public void onStateChanged(int value) {
    }

    /**
     * Type 7 marks the audio role; onAudioSinkError reads the renderer's event dispatcher from
     * target.
     */
    public TaskDispatcher(AudioRenderer renderer) {
        this(7, renderer);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Clears both references before returning the node to the queue, so a pooled node never keeps
     * its old payload or chain alive. Target must be a Queue, as the type 19 constructor builds.
     */
    public final synchronized void release(PooledNode node) {
        node.data = null;
        node.next = null;
        ((Queue) target).offer(node);
    }

    /**
     * Moves persisted events into per-key sessions. If error reporting has disabled the persisted
     * object, or reading its entries throws, entrySet stays null and nothing is added. A key whose
     * session cannot be created has its events dropped.
     */
    public final synchronized void flushStatistics(t_2 persistedEvents) {
        Set<Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.f_2>>> entrySet = null;
        if (!ErrorReporter.isDisabled(persistedEvents)) {
            try {
                Set<Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.f_2>>> entries = persistedEvents.i.entrySet();
                CoreUtils.checkNotNullWithSuffix(entries, "events.entries");
                entrySet = entries;
            } catch (Throwable th) {
                ErrorReporter.report(persistedEvents, th);
            }
        }
        if (entrySet == null) {
            return;
        }
        for (Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.f_2>> entry : entrySet) {
            com.facebook.appevents.u_2 orCreateSession = getOrCreateSession(entry.getKey());
            if (orCreateSession != null) {
                for (com.facebook.appevents.f_2 event : entry.getValue()) {
                    orCreateSession.a(event);
                }
            }
        }
    }

    /**
     * Sums the event-list sizes of all sessions, locking this object and then each session in
     * turn. A disabled session, or one whose read throws, counts as 0; sessions holding 3 and 2
     * events give 5.
     */
    public final synchronized int getEventCount() {
        int count = 0;
        for (com.facebook.appevents.u_2 session : (Collection<com.facebook.appevents.u_2>) ((HashMap) target).values()) {
            synchronized (session) {
                int size = 0;
                if (!ErrorReporter.isDisabled(session)) {
                    try {
                        size = session.c.size();
                    } catch (Throwable th) {
                        ErrorReporter.report(session, th);
                    }
                }
                count += size;
            }
        }
        return count;
    }

    /**
     * Pure lookup: returns null for an unknown key and never creates a session, unlike
     * getOrCreateSession.
     */
    public final synchronized com.facebook.appevents.u_2 getSessionFor(com.facebook.appevents.b_2 accessTokenAppId) {
        CoreUtils.checkParameterIsNotNull(accessTokenAppId, "accessTokenAppIdPair");
        return (com.facebook.appevents.u_2) ((HashMap) target).get(accessTokenAppId);
    }

    /**
     * On a miss, builds a session from the attribution identifiers and the device id. If the
     * identifiers cannot be loaded, it returns null and stores nothing, so a later call retries. A
     * hit is stored again under the same key, which leaves the map unchanged.
     */
    public final synchronized com.facebook.appevents.u_2 getOrCreateSession(com.facebook.appevents.b_2 key) {
        com.facebook.appevents.u_2 session;
        session = (com.facebook.appevents.u_2) ((HashMap) target).get(key);
        if (session == null) {
            Context context = com.facebook.u_2.a();
            com.facebook.internal.c_2 identifiers = AttributionLoader.load(context);
            if (identifiers != null) {
                AppEventsHelper companion = l_2.b;
                String deviceId = AppEventsHelper.getDeviceId(context);
                session = new com.facebook.appevents.u_2(identifiers, deviceId);
            }
        }
        if (session == null) {
            return null;
        }
        ((HashMap) target).put(key, session);
        return session;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        BaseGmsClient client = (AppSetClient) obj;
        TaskSource source = (TaskSource) obj2;
        AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
        AppSetRequest request = new AppSetRequest(null, null);
        AppSetCallback callback = new AppSetCallback(source);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
        // Marks the request parcelable as present
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
            service.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, Padding padding) {
        int bottom = padding.bottom;
        padding.bottom = insets.getBottom() + bottom;
        WeakHashMap weakHashMap = ViewUtils.cache;
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        // Start and end insets swap sides in right-to-left layouts
        int start = padding.start += isRtl ? right : left;
        int end = padding.end += isRtl ? left : right;
        view.setPaddingRelative(start, padding.top, end, padding.bottom);
        return insets;
    }

    /**
     * Type 3 with an SdkLog target; none of the methods here read that role.
     */
    public TaskDispatcher(SdkLog sdkLog) {
        type = 3;
        this.target = sdkLog;
    }

    @Override
    public final void q(Throwable th) {
        AdsServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = (SignalGenerator) this.target;
        DurationUnits.report(generator.eventContext, generator.eventSink, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("sgi_rn", Integer.toString(((SignalGenerator) this.target).retryCount.get())));
        eu.e("Failed to initialize webview for loading SDKCore. ", th);
        if (((Boolean) FlagRegistry.instance.flags.get(jg_2.C8)).booleanValue() && !((SignalGenerator) this.target).initialized.get() && ((SignalGenerator) this.target).retryCount.getAndIncrement() < ((Integer) FlagRegistry.instance.flags.get(jg_2.D8)).intValue()) {
            ((SignalGenerator) this.target).initializeWebView();
        }
    }

    @Override
    public final Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onFailed(int requestId, String error, long startMillis) {
        ((DiffCallbackFactory) this.target).tracker.recordFailure(requestId, System.currentTimeMillis() - startMillis, null, null, error);
    }

    @Override
    public void onProgress(int value, float fraction) {
    }

    /**
     * The error is delivered to listeners on the dispatcher handler's thread. When no handler is
     * set, it is only logged.
     */
    public final void onAudioSinkError(Exception exc) {
        Logger2.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        EventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable(dispatcher, exc, 1));
        }
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.type) {
            case 17:
                return new ResourceIdLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new ContentUriLoader(this);
        }
    }

    @Override
    public final void b(Object obj) {
        WebViewResult result = (WebViewResult) obj;
        eu.b("Initialized webview successfully for SDKCore.");
        fg_2 flag = jg_2.C8;
        if ((Boolean) FlagRegistry.instance.flags.get(flag)) {
            SignalGenerator generator = (SignalGenerator) this.target;
            DurationUnits.report(generator.eventContext, generator.eventSink, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get())));
            ((SignalGenerator) this.target).initialized.set(true);
        }
    }

    /**
     * Accepts only strings starting with data:image that contain a comma, character 44, and whose
     * header before the comma ends with ;base64. A header of data:image/png;base64 passes, while
     * data:image/svg+xml;utf8 throws. Everything after the first comma is decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            int commaIndex = str.indexOf(44);
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            if (str.substring(0, commaIndex).endsWith(";base64")) {
                return new ByteArrayInputStream(Base64.decode(str.substring(commaIndex + 1), 0));
            }
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Type 5 picks an insets builder by SDK level: InsetsBuilder30 from API 30, InsetsBuilder29 on
     * 29, otherwise the legacy one. Types 20 and 25 get a HashMap, 19 an ArrayDeque and 21 no
     * target. Any other type gets a HashSet, a Collection that then can copy.
     */
    public TaskDispatcher(int type) {
        this.type = type;
        if (this.type != 5) {
            switch (this.type) {
                case 19:
                    this.target = new ArrayDeque(0);
                    break;
                case 20:
                    this.target = new HashMap();
                    break;
                case 21:
                    this.target = null;
                    break;
                case 25:
                    this.target = new HashMap();
                    break;
                default:
                    this.target = new HashSet();
                    break;
            }
        } else {
            int i = Build.VERSION.SDK_INT;
            if (i >= 30) {
                this.target = new InsetsBuilder30();
            } else {
                this.target = i >= 29 ? new InsetsBuilder29() : new LegacyInsetsBuilder();
            }
        }
    }

    /**
     * Links output.c back to this writer, so writeGroup's nested schema call writes inner fields
     * through this same object.
     */
    public TaskDispatcher(o_2 output) {
        this.type = 6;
        Charset charset = d0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.c = this;
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((o_2) this.target).I(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.i_2 value) throws IOException {
        ((o_2) this.target).K(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        o_2 output = (o_2) this.target;
        output.getClass();
        // Writes the raw IEEE-754 bits as a 64-bit fixed field, so NaN payloads are kept bit for
        // bit.
        output.O(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).Q(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).M(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).O(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        o_2 output = (o_2) this.target;
        output.getClass();
        // Same raw-bits approach as writeDouble, but as a 32-bit fixed field.
        output.M(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, h1_2 schema, Object obj) throws IOException {
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) obj;
        o_2 output = (o_2) this.target;
        // Group start and end tags
        output.W(fieldNumber, 3);
        schema.c(message, output.c);
        output.W(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).Q(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).Z(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, h1_2 schema, Object obj) throws IOException {
        ((o_2) this.target).S(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) obj, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).M(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).O(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((o_2) this.target).X(fieldNumber, (value << 1) ^ (value >> 31));
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((o_2) this.target).Z(fieldNumber, (value << 1) ^ (value >> 63));
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((o_2) this.target).X(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((o_2) this.target).Z(fieldNumber, value);
    }

    @Override
    public final Object then(PendingTask task) {
        // Copies target into a fresh list before handing it on, so later changes to target do not
        // affect the result. The task argument is not read.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) this.target);
        return j_2.n(arrayList);
    }

    public TaskDispatcher(int type, Object target) {
        // Stores target as given, with no null check, so the caller must match it to the type
        // code.
        this.type = type;
        this.target = target;
    }

    public TaskDispatcher(ServiceHost host) {
        this.type = 26;
        // Type 26 requires a non-null host; Preconditions.checkNotNull throws before the field is
        // set.
        Preconditions.checkNotNull(host);
        this.target = host;
    }

    public TaskDispatcher(MediaTask task) {
        this(10, task);
    }
}
