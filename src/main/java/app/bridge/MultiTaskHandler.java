/*
 * Parses crash-report JSON objects into records, reads SQLite cursors and wraps timeouts for the
 * event store, builds components for a dependency-injection container, and switches SDK subsystems
 * on when a feature flag arrives. One kind value means different things in different methods, so
 * an instance only fits the interface its creator meant. For example, apply case 7 passes a new
 * MultiTaskHandler(11) to EventStore.withCursor, so the query's cursor is read by the case 11
 * branch of the same method. kind is the only state.
 */
package app.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import app.util.CoreUtils;
import app.util.NamedFile;
import app.util.RolloutVariantEntry;

import app.media.data.ContextBuilder;
import app.media.data.DaoHolder;
import app.media.tasks.ControllerHandle;
import app.media.tasks.ControllerTask;
import app.media.tasks.PlaylistSongsCallable;
import app.media.tasks.SessionConnector;
import app.media.tasks.SessionCore;
import app.media.tasks.SessionTask;
import app.session.StateHolder;
import app.signals.LibraryVersion;
import app.signals.SignalSource;
import app.signals.TaskDispatcher;
import app.signals.VersionPublisher;
import codeless.EventTracker;
import comparators.KindComparator;
import concurrency.SingletonExecutor;
import crash.CrashHandler;
import crashreport.JsonObjectReader;
import crashreport.ReportParser;
import di.ComponentCreator;
import di.Key;
import di.LazyRef;
import di.RegistrarVisitor;
import encoding.DataEncoder;
import errors.ErrorReport;
import eventfilter.EventFilter;
import monitoring.MonitorManager;
import monitoring.MonitorScheduler;
import persistence.EventStore;
import persistence.StoreFunction;
import playback.EventInvoker;
import priority.PriorityMapper;
import providers.ProviderHandle;
import providers.ProviderHandler;
import records.ValueBuilder;
import reports.ReportManager;
import requests.RequestFactory;
import safety.ErrorReporter;
import scheduling.ValueHolder;
import shield.ShieldReport;
import sync.SyncException;
import tasks.FailureListener;
import tracking.TrackingConfig;
import helpers.ListTransforms;
import transport.PayloadFormat;
import transport.ValueTransformer;
import transportcontext.TransportTarget;

import com.facebook.internal.i0_2;
import com.facebook.internal.k0_2;
import com.facebook.q0_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback implementation; every method picks its behaviour from kind.
public final class MultiTaskHandler implements EventInvoker, com.facebook.internal.p_2, ValueTransformer, StoreFunction, FailureListener, SignalSource, ComponentCreator, ProviderHandler, JsonObjectReader, RegistrarVisitor, ControllerTask, SessionTask {
    /**
     * Read by the switches below: 23 to 28 plus a fallback for readJson, 7 to 14 plus a fallback
     * for apply, 0 to 12 plus a fallback for createComponent, and 0 to 3 plus a fallback for
     * applyFeatureFlag.
     */
    public final int kind;

    public MultiTaskHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 23 reads a generic record, 24 a named file, 25 a rollout assignment, 26 and 27 an item
     * and 28 a node. Any other kind reads a build-ID record. Each hand-written branch consumes
     * exactly one JSON object, from beginObject to endObject.
     */
    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 23:
                return ReportParser.readRecord(jsonReader);
            case 24:
                DataEncoder encoder = ReportParser.ENCODER;
                // holder.first gets the filename and holder.second the decoded bytes. Both start
                // unset, so missing keys can be found after the loop.
                ValueHolder holder = new ValueHolder(18);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    // Keys other than filename and contents are skipped whole, so extra fields do
                    // not break parsing. A repeated key keeps its last value.
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // contents arrives as Base64 text and is stored as the decoded bytes.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                            holder.second = decode;
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        }
                        holder.first = nextString;
                    }
                }
                jsonReader.endObject();
                // Missing names are listed in a fixed order. With neither key present, str becomes
                // " filename contents" and the message reads "Missing required properties:
                // filename contents".
                String str = (String) holder.first == null ? " filename" : "";
                if ((byte[]) holder.second == null) {
                    str = str.concat(" contents");
                }
                // A NamedFile is returned only when both keys were seen.
                if (str.isEmpty()) {
                    return new NamedFile((String) holder.first, (byte[]) holder.second);
                }
                throw new IllegalStateException("Missing required properties:".concat(str));
            case 25:
                DataEncoder encoder2 = ReportParser.ENCODER;
                // first takes the rollout variant, second the parameter key, third the parameter
                // value and fourth the template version. buildRolloutAssignment assembles them
                // after the loop.
                StateHolder stateHolder = new StateHolder(25);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    switch (nextName2) {
                        case "templateVersion":
                            stateHolder.fourth = jsonReader.nextLong();
                            break;
                        // rolloutVariant is a nested object that needs both rolloutId and
                        // variantId. Its own missing-field check runs before the outer loop
                        // continues.
                        case "rolloutVariant":
                            jsonReader.beginObject();
                            String str2 = null;
                            String str3 = null;
                            while (jsonReader.hasNext()) {
                                String nextName3 = jsonReader.nextName();
                                nextName3.getClass();
                                if (!nextName3.equals("variantId")) {
                                    if (!nextName3.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        String nextString2 = jsonReader.nextString();
                                        if (nextString2 == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        str3 = nextString2;
                                    }
                                } else {
                                    String nextString3 = jsonReader.nextString();
                                    if (nextString3 == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                    str2 = nextString3;
                                }
                            }
                            jsonReader.endObject();
                            // rolloutId is listed before variantId: with only variantId present
                            // the error reads "Missing required properties: rolloutId".
                            String str4 = str3 == null ? " rolloutId" : "";
                            if (str2 == null) {
                                str4 = str4.concat(" variantId");
                            }
                            if (!str4.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(str4));
                            }
                            // Built with rolloutId first and variantId second.
                            stateHolder.first = new RolloutVariantEntry(str3, str2);
                            break;
                        case "parameterKey":
                            String nextString4 = jsonReader.nextString();
                            if (nextString4 == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            stateHolder.second = nextString4;
                            break;
                        case "parameterValue":
                            String nextString5 = jsonReader.nextString();
                            if (nextString5 == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            stateHolder.third = nextString5;
                            break;
                        // Unknown top-level keys are skipped, including any nested object or array
                        // they hold.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The outer keys are not checked for presence here; the holder goes to
                // buildRolloutAssignment as filled.
                return stateHolder.buildRolloutAssignment();
            case 26:
                return ReportParser.readItem(jsonReader);
            // Kinds 26 and 27 share the same reader.
            case 27:
                return ReportParser.readItem(jsonReader);
            case 28:
                return ReportParser.readNode(jsonReader);
            default:
                DataEncoder encoder3 = ReportParser.ENCODER;
                // Used for any kind not listed above. libraryName goes to builder.second, arch to
                // builder.first and buildId to builder.third, and unknown keys are skipped.
                ValueBuilder builder = new ValueBuilder(13);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName4 = jsonReader.nextName();
                    nextName4.getClass();
                    switch (nextName4) {
                        case "libraryName":
                            String nextString6 = jsonReader.nextString();
                            if (nextString6 == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.second = nextString6;
                            break;
                        case "arch":
                            String nextString7 = jsonReader.nextString();
                            if (nextString7 == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.first = nextString7;
                            break;
                        case "buildId":
                            String nextString8 = jsonReader.nextString();
                            if (nextString8 == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.third = nextString8;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The filled builder produces the returned record.
                return builder.build();
        }
    }

    /**
     * Both branches only cast the listener to CallbackTarget and null-check it; nothing is
     * delivered.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((CallbackTarget) obj).getClass();
                return;
            default:
                ((CallbackTarget) obj).getClass();
                return;
        }
    }

    @Override
    public void onConnectionChanged(PlaylistSongsCallable controller) {
        switch (this.kind) {
            case 0:
                ListTransforms.checkController(controller);
                throw null;
            default:
                ListTransforms.checkController(controller);
                throw null;
        }
    }

    @Override
    public void onAttached(ProviderHandle handle) {
    }

    @Override
    public Object run(SessionCore sessionCore, ControllerHandle controllerHandle, int seq) {
        switch (this.kind) {
            case 0:
                ListTransforms.checkSession(sessionCore);
                throw null;
            default:
                ListTransforms.checkSession(sessionCore);
                throw null;
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    /**
     * Kind 7 runs a query on a database, 8 and 10 turn a timeout cause into a SyncException, 9 and
     * 11 to 14 read a cursor, and any other kind joins blobs.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 7:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                PayloadFormat format = EventStore.FORMAT;
                // Selects each transport context that has at least one event. DISTINCT makes a
                // context with many events appear once. The cursor is read by a
                // MultiTaskHandler(11), which yields the list of contexts.
                return (List) EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTaskHandler(11));
            case 8:
                Throwable th = (Throwable) obj;
                PayloadFormat format2 = EventStore.FORMAT;
                // Never returns. A timeout while opening the database becomes a SyncException that
                // keeps the original cause.
                throw new SyncException("Timed out while trying to open db.", th);
            case 9:
                Cursor cursor = (Cursor) obj;
                PayloadFormat format3 = EventStore.FORMAT;
                // Returns the first column of the first row as a Long, or 0 when the cursor has no
                // rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 10:
                Throwable th2 = (Throwable) obj;
                PayloadFormat format4 = EventStore.FORMAT;
                throw new SyncException("Timed out while trying to acquire the lock.", th2);
            case 11:
                Cursor cursor2 = (Cursor) obj;
                PayloadFormat format5 = EventStore.FORMAT;
                ArrayList arrayList = new ArrayList();
                // Builds one TransportTarget per row from the backend name in column 1, the
                // priority in column 2 (mapped by PriorityMapper) and the extras in column 3.
                while (cursor2.moveToNext()) {
                    ContextBuilder contextBuilder = TransportTarget.builder();
                    contextBuilder.setName(cursor2.getString(1));
                    contextBuilder.setPriority(PriorityMapper.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null extras column stays null; otherwise its Base64 text is decoded to
                    // bytes.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            case 12:
                Cursor cursor3 = (Cursor) obj;
                PayloadFormat format6 = EventStore.FORMAT;
                // True when the query produced any row; the cursor is not moved.
                return Boolean.valueOf(cursor3.getCount() > 0);
            case 13:
                Cursor cursor4 = (Cursor) obj;
                // Advances once, so the result is true only if a row exists at the next position.
                return Boolean.valueOf(cursor4.moveToNext());
            case 14:
                Cursor cursor5 = (Cursor) obj;
                PayloadFormat format7 = EventStore.FORMAT;
                // Unlike kind 9, an empty cursor gives null here rather than 0.
                if (cursor5.moveToNext()) {
                    return Long.valueOf(cursor5.getLong(0));
                }
                return null;
            default:
                Cursor cursor6 = (Cursor) obj;
                PayloadFormat format8 = EventStore.FORMAT;
                ArrayList arrayList2 = new ArrayList();
                // Works in two passes. The first collects every column-0 blob and sums their
                // lengths so the output is sized exactly; the second copies the blobs in row
                // order. Blobs of 3 and 5 bytes give an 8-byte array with the second blob starting
                // at offset 3. No rows give an empty array.
                int totalLength = 0;
                while (cursor6.moveToNext()) {
                    byte[] blob = cursor6.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                byte[] merged = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] chunk = (byte[]) arrayList2.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
        }
    }

    /**
     * Kinds 0, 5, 6, 8 to 12 and the fallback pass the container to registrar helpers. Kinds 1 to
     * 3 hand out lazily held scheduled executors, 4 the shared SingletonExecutor and 7 a
     * VersionPublisher.
     */
    @Override
    public Object createComponent(DaoHolder daoHolder) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(daoHolder);
            case 1:
                // Kinds 1, 2 and 3 read three different lazy references and cast each value to
                // ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                LazyRef lazyRef = ExecutorsRegistrar.a;
                return SingletonExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(daoHolder);
            case 6:
                return FirebaseInstallationsRegistrar.a(daoHolder);
            case 7:
                // Gathers every LibraryVersion registered in the container.
                Set set = daoHolder.getAll(Key.forType(LibraryVersion.class));
                TaskDispatcher dispatcher = TaskDispatcher.instance;
                // Double-checked creation: the field is read again under the class lock, so two
                // threads racing here cannot both create a TaskDispatcher.
                if (dispatcher == null) {
                    synchronized (TaskDispatcher.class) {
                        dispatcher = TaskDispatcher.instance;
                        if (dispatcher == null) {
                            dispatcher = new TaskDispatcher(0);
                            TaskDispatcher.instance = dispatcher;
                        }
                    }
                }
                return new VersionPublisher(set, dispatcher);
            case 8:
                return FirebaseSessionsRegistrar.e(daoHolder);
            case 9:
                return FirebaseSessionsRegistrar.b(daoHolder);
            case 10:
                return FirebaseSessionsRegistrar.d(daoHolder);
            case 11:
                return FirebaseSessionsRegistrar.f(daoHolder);
            case 12:
                return FirebaseSessionsRegistrar.c(daoHolder);
            // Reached by any kind other than 0 to 12.
            default:
                return FirebaseSessionsRegistrar.a(daoHolder);
        }
    }

    /**
     * Returns the registrar's own component list unchanged.
     */
    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Kind 0 turns event filtering on, 1 sets the event tracker to match the flag, 2 installs
     * crash handling and uploads stored shield reports, 3 uploads stored error reports, and any
     * other kind starts monitoring. Only kind 1 acts when the flag is false.
     */
    @Override
    public void applyFeatureFlag(boolean enabled) {
        switch (this.kind) {
            case 0:
                if (enabled) {
                    EventFilter eventFilter = EventFilter.INSTANCE;
                    // Skipped entirely when ErrorReporter marks EventFilter as suppressed. Any
                    // Throwable from initialization goes to ErrorReporter instead of reaching the
                    // caller.
                    if (!ErrorReporter.isSuppressed(EventFilter.class)) {
                        try {
                            EventFilter.INSTANCE.initialize();
                            HashSet hashSet = EventFilter.eventNames;
                            // Filtering stays on only if initialization left at least one event
                            // name or one rule. If both are null or empty, enabled is set to
                            // false.
                            if (hashSet == null || hashSet.isEmpty()) {
                                HashMap map = EventFilter.eventRules;
                                if (map == null || map.isEmpty()) {
                                    EventFilter.enabled = false;
                                    return;
                                }
                            }
                            EventFilter.enabled = true;
                        } catch (Throwable th) {
                            ErrorReporter.handleThrowable(EventFilter.class, th);
                        }
                    }
                }
                return;
            case 1:
                String tag = TrackingConfig.TAG;
                // Copies the flag into EventTracker.enabled in both directions, with the same
                // suppression check and Throwable handling on each side.
                if (enabled) {
                    EventTracker tracker = EventTracker.INSTANCE;
                    if (!ErrorReporter.isSuppressed(EventTracker.class)) {
                        try {
                            EventTracker.enabled.set(true);
                        } catch (Throwable th) {
                            ErrorReporter.handleThrowable(EventTracker.class, th);
                        }
                    }
                } else {
                    EventTracker tracker = EventTracker.INSTANCE;
                    if (!ErrorReporter.isSuppressed(EventTracker.class)) {
                        try {
                            EventTracker.enabled.set(false);
                        } catch (Throwable th) {
                            ErrorReporter.handleThrowable(EventTracker.class, th);
                        }
                    }
                }
                return;
            case 2:
                if (enabled) {
                    // Holding CrashHandler.LOCK makes the check and the install one step, so
                    // concurrent calls install at most one handler.
                    synchronized (CrashHandler.LOCK) {
                        com.facebook.u_2 sdk = com.facebook.u_2.a;
                        if (q0_2.c()) {
                            ReportManager.enable();
                        }
                        // An existing handler is kept and only a warning is logged, so enabling
                        // again does not stack handlers.
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            // The new handler receives the previous default handler before it
                            // replaces it.
                            CrashHandler handler = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                            CrashHandler.instance = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    com.facebook.internal.s_2 featureManager = com.facebook.internal.s_2.a;
                    // Everything in this block runs only when s_2.b returns true for CrashShield.
                    if (com.facebook.internal.s_2.b(com.facebook.internal.q_2.CrashShield)) {
                        com.bumptech.glide.d_2.a = true;
                        if (q0_2.c() && !k0_2.y()) {
                            File reportDir = com.facebook.appevents.h_2.d();
                            File[] reportFiles;
                            // A null directory or a null listing falls back to an empty array, and
                            // the loop then does nothing.
                            if (reportDir == null || (reportFiles = reportDir.listFiles(new i0_2(2))) == null) {
                                reportFiles = new File[0];
                            }
                            ArrayList requests = new ArrayList();
                            for (File reportFile : reportFiles) {
                                ShieldReport shieldReport = com.bumptech.glide.e_2.m(reportFile);
                                // Only reports passing isValid become requests. Each is posted as
                                // a crash_shield field to a path made by appending "/instruments"
                                // to the formatted value, so "abc" gives "abc/instruments".
                                if (shieldReport.isValid()) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("crash_shield", shieldReport.toString());
                                        String graphTag = com.facebook.d0_2.j;
                                        String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.u_2.b()}, 1));
                                        CoreUtils.checkNotNullWithSuffix(path, "java.lang.String.format(format, *args)");
                                        requests.add(RequestFactory.newPostRequest(null, path, jsonObject, new com.facebook.d_2(3, shieldReport)));
                                    } catch (JSONException e) {
                                        // reports that cannot be serialized are skipped
                                    }
                                }
                            }
                            // The requests are sent together as one batch, and only when at least
                            // one report qualified.
                            if (!requests.isEmpty()) {
                                com.facebook.g0_2 batch = new com.facebook.g0_2(requests);
                                String graphTag = com.facebook.d0_2.j;
                                k0_2.G(batch);
                                new com.facebook.e0_2(batch).executeOnExecutor(com.facebook.u_2.c(), new Void[0]);
                            }
                        }
                        // Set inside the CrashShield block whether or not any reports were found.
                        ErrorReporter.enabled = true;
                    }
                    com.facebook.internal.s_2 featureManager2 = com.facebook.internal.s_2.a;
                    com.facebook.internal.s_2.b(com.facebook.internal.q_2.ThreadCheck);
                }
                return;
            case 3:
                if (enabled) {
                    com.facebook.u_2 sdk2 = com.facebook.u_2.a;
                    if (q0_2.c() && !k0_2.y()) {
                        File reportDir = com.facebook.appevents.h_2.d();
                        File[] reportFiles;
                        if (reportDir == null) {
                            reportFiles = new File[0];
                        } else {
                            reportFiles = reportDir.listFiles(new i0_2(4));
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                            CoreUtils.checkNotNullWithSuffix(reportFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList arrayList = new ArrayList();
                        for (File reportFile : reportFiles) {
                            CoreUtils.checkParameterIsNotNull(reportFile, "file");
                            ErrorReport report = new ErrorReport();
                            String name = reportFile.getName();
                            CoreUtils.checkNotNullWithSuffix(name, "file.name");
                            report.fileName = name;
                            JSONObject reportJson = com.facebook.appevents.h_2.i(name);
                            if (reportJson != null) {
                                // When reportJson is null neither field is assigned here.
                                // Otherwise a missing timestamp key gives 0 and a missing
                                // error_message gives null.
                                report.timestamp = Long.valueOf(reportJson.optLong("timestamp", 0L));
                                report.errorMessage = reportJson.optString("error_message", null);
                            }
                            // A report is kept only with both a message and a timestamp. Any
                            // non-null reportJson sets the timestamp, so for those files the
                            // message decides.
                            if (report.errorMessage != null) {
                                if (report.timestamp != null) {
                                    arrayList.add(report);
                                }
                            }
                        }
                        KindComparator comparator = new KindComparator(24);
                        // Sorted with KindComparator(24) only when there are two or more reports.
                        if (arrayList.size() > 1) {
                            Collections.sort(arrayList, comparator);
                        }
                        JSONArray jSONArray = new JSONArray();
                        // At most the first 1000 sorted reports go into the array, so 1500 kept
                        // reports send 1000. The callback is still built from the full list.
                        for (int index = 0; index < arrayList.size() && index < 1000; index++) {
                            jSONArray.put(arrayList.get(index));
                        }
                        com.facebook.appevents.h_2.k("error_reports", jSONArray, new com.facebook.d_2(4, arrayList));
                    }
                }
                return;
            default:
                if (enabled) {
                    AtomicBoolean started = MonitorManager.started;
                    // The class lock and getAndSet together make the start happen once: getAndSet
                    // returns the old value, so every call after the first returns early.
                    synchronized (MonitorManager.class) {
                        if (!ErrorReporter.isSuppressed(MonitorManager.class)) {
                            try {
                                if (MonitorManager.started.getAndSet(true)) {
                                    return;
                                }
                                com.facebook.u_2 sdk3 = com.facebook.u_2.a;
                                if (q0_2.c()) {
                                    // Loading is skipped when q0_2.c() is false, but scheduling
                                    // still goes ahead.
                                    MonitorManager.load();
                                }
                                int mode = MonitorScheduler.mode;
                                if (!ErrorReporter.isSuppressed(MonitorScheduler.class)) {
                                    try {
                                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                        // Runs MonitorScheduler.task at once, then again 500 ms
                                        // after each run ends, since this uses a fixed delay
                                        // rather than a fixed rate.
                                        MonitorScheduler.executor.scheduleWithFixedDelay(MonitorScheduler.task, 0L, 500L, timeUnit);
                                    } catch (Throwable th2) {
                                        ErrorReporter.handleThrowable(MonitorScheduler.class, th2);
                                    }
                                }
                            } catch (Throwable th3) {
                                ErrorReporter.handleThrowable(MonitorManager.class, th3);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    public MultiTaskHandler(int kind, SessionConnector connector, String name) {
        this.kind = kind;
    }

    /**
     * Sets kind to 1 whatever the arguments are.
     */
    public MultiTaskHandler(EventCollector collector, int index, long time) {
        this.kind = 1;
    }

    /**
     * Sets kind to 0 whatever the arguments are.
     */
    public MultiTaskHandler(EventCollector collector, long time, int index) {
        this.kind = 0;
    }

    /**
     * Takes kind from the last argument.
     */
    public MultiTaskHandler(String name, int index, SessionConnector connector, int kind) {
        this.kind = kind;
    }
}
