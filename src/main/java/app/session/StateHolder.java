/*
 * Bundles many unrelated behaviours in one class. Each constructor sets kind and fills the four
 * untyped slots first to fourth, and each method casts those slots to the types its own
 * constructor stored there, so a method works only on an instance built by the matching
 * constructor; on any other instance the casts fail. The behaviours include an FTP user store
 * keyed by name, a chain of variable scopes for an expression evaluator, a Bundle cached in
 * SharedPreferences as JSON, media load and DRM event forwarding that rewrites window and period
 * ids, a bitmap subtitle section parser, Room transactions, hue scoring of colors, an action-mode
 * callback wrapper and adapter view-type mapping. Several methods compute a value on first use,
 * keep it in a slot, and later clear that slot when the data behind it changes.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.u2_2;
import androidx.room.j_2;
import androidx.room.l0_2;

import app.player.flow.LaunchBlock;
import app.player.flow.q_2;
import app.player.flow.UiCallback;
import app.player.flow.DataStoreUpdate;

import app.util.CoreUtils;
import app.util.b1_2;
import app.util.p0_2;
import app.util.u0_2;
import app.util.x0_2;
import app.util.Defaults;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.v4_2;

import d2.p_2;

import helpers.CoroutineHelpers;

import coroutines.job.PlaylistSongsCallable;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import g1.SettingsBindingFactory;

import h2.c0_2;
import h2.g0_2;
import h2.PlaylistNavigator;
import h2.BaseSortFragment;

import i3.m_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Inflater;

import m.d0_2;
import m.AddToPlaylistDialog;
import m.PlaylistOwnerAdapter;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s9.u4_2;

import u.k_2;

import app.pool.BoundedPool;
import app.pool.i_2;

import w1.Build2;
import w1.x_2;

import w8.ReedSolomonDecoder;

/**
 * The interface methods below use different slot layouts: the UserManager methods need the two
 * user-list constructors, the load-event methods need the event-dispatcher constructor, the
 * action-mode methods need the Context and callback constructor, o and p need the view-type
 * constructor, and q needs kind 8.
 */
public final class StateHolder implements l.b_2, g0_2, p_2, m_2, u2_2, UserManager {
    /**
     * Singleton filled lazily by getInstance with the Context-and-executor constructor (kind 0).
     */
    public static StateHolder instance;
    public static StateHolder secondaryInstance;
    // Selects which of the bundled behaviours this instance carries.
    public final int kind;
    /**
     * The meaning of first to fourth depends on kind. With the user-store constructors, for
     * example, first is the admin name, second the name-to-user HashMap, third the cached sorted
     * name array and fourth an object handed to a6.c_2.s after each change.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Kinds with no arguments beyond the number. 3 sets up graph data, where second maps each node
     * to its dependency list for topologicalVisit. 8 sets up subtitle parsing. 15 sets up a root
     * evaluation scope. 19 sets up a main-thread Handler. 23 to 26 leave all four slots null, and
     * every other number gets three pools of 256 plus an array of 32.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.first = new BoundedPool(10, 1);
                this.second = new u.m_2();
                this.third = new ArrayList<>();
                this.fourth = new HashSet<>();
                return;
            case 8:
                // For kind 8, q loads the raw input into first, inflates compressed input into
                // second and keeps parser state in third; fourth stays null until q first needs an
                // Inflater.
                this.first = new x_2();
                this.second = new x_2();
                this.third = new l3.a_2(0);
                return;
            case 10:
                this.first = new u.f_2();
                this.second = new SparseArray<>();
                this.third = new k_2();
                this.fourth = new u.f_2();
                return;
            case 14:
                this.first = null;
                this.second = new ArrayList<>();
                this.third = null;
                this.fourth = "";
                return;
            case 15:
                h8.d_2 evaluator = new h8.d_2(5);
                this.first = evaluator;
                // The root scope has no parent, so resolveValue stops there and reports any name
                // it can't find as not defined.
                StateHolder rootScope = new StateHolder((StateHolder) null, evaluator);
                this.third = rootScope;
                // Statements run in this child scope, so new names land in the child. A name that
                // the root already defines is updated in the root by assignVariable.
                this.second = rootScope.createChild();
                app.signals.TaskDispatcher taskDispatcher = new app.signals.TaskDispatcher(25);
                this.fourth = taskDispatcher;
                ((StateHolder) this.third).assignVariable("require", new sb_2(taskDispatcher));
                app.signals.TaskDispatcher registeredDispatcher = (app.signals.TaskDispatcher) this.fourth;
                o1_2 platform = o1_2.a;
                ((Map) registeredDispatcher.target).put("internal.platform", platform);
                ((StateHolder) this.third).assignVariable("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
            case 19:
                this.first = new Object();
                this.second = new Handler(Looper.getMainLooper(), new l6.g_2(2, this));
                return;
            case 23:
            case 24:
            case 25:
            case 26:
                return;
            default:
                this.first = new BoundedPool(256, 0);
                this.second = new BoundedPool(256, 0);
                this.third = new BoundedPool(256, 0);
                this.fourth = new i_2[32];
                return;
        }
    }

    /**
     * Kind 1 adapts an ActionMode.Callback. second is the Context used for wrappers, third is the
     * list of helper wrappers searched by getOrCreateHelper, and fourth caches one Menu wrapper
     * per menu builder for getMenu.
     */
    public StateHolder(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList<>();
        this.fourth = new u.m_2();
    }

    /**
     * Kind 0 builds four collaborators that all take the application context derived from the
     * argument, together with the same task executor.
     */
    public StateHolder(Context context, g5.a_2 taskExecutor) {
        this.kind = 0;
        Context applicationContext = context.getApplicationContext();
        this.first = new a_2(applicationContext, taskExecutor);
        this.second = new b_2(applicationContext, taskExecutor);
        this.third = new f_2(applicationContext, taskExecutor);
        this.fourth = new g_2(applicationContext, taskExecutor);
    }

    /**
     * Kind 6 indexes glyph metadata. second holds two chars per glyph, so a supplementary code
     * point, which needs a surrogate pair, still fits its slot. third receives each glyph for its
     * whole length.
     */
    public StateHolder(Typeface typeface, h1.b_2 metadata) {
        this.kind = 6;
        this.fourth = typeface;
        this.first = metadata;
        this.third = new SettingsBindingFactory(1024);
        this.second = new char[((h1.b_2) this.first).b() * 2];
        int count = ((h1.b_2) this.first).b();
        // Example: the glyph at index 3 writes its code point at chars 6 and 7; a code point that
        // needs only one char leaves char 7 untouched.
        for (int index = 0; index < count; index++) {
            g1.d0_2 glyph = new g1.d0_2(this, index);
            Character.toChars(glyph.c(), (char[]) this.second, index * 2);
            // A glyph of length zero fails this check, because the call below would pass an end
            // index of -1.
            com.bumptech.glide.e_2.e(glyph.b() > 0, "invalid metadata codepoint length");
            ((SettingsBindingFactory) this.third).a(glyph, 0, glyph.b() - 1);
        }
    }

    /**
     * Kind 11 wraps a Room database. second is the insert helper used by insertInTransaction,
     * third is the delete-by-name statement used by delete, and fourth is the statement with no
     * parameters run by clearTable.
     */
    public StateHolder(androidx.room.d0_2 database) {
        this.kind = 11;
        this.first = database;
        this.second = new d5.b_2(this, database, 4);
        this.third = new d5.i_2(this, database, 0);
        this.fourth = new d5.i_2(this, database, 1);
    }

    /**
     * Kind 16 is one evaluation scope. third maps names to values, fourth holds names that
     * assignLocal and assignVariable refuse to change, first is the parent scope (null for a root)
     * and second is the evaluator shared along the chain.
     */
    public StateHolder(StateHolder parent, h8.d_2 evaluator) {
        this.kind = 16;
        this.third = new HashMap<>();
        this.fourth = new HashMap<>();
        this.first = parent;
        this.second = evaluator;
    }

    /**
     * Kind 9 maps view types in both directions: first goes from local type to global type and
     * second from global type to local type. third is the wrapped adapter registered under each
     * new global type, and fourth is the registry that hands out global numbers.
     */
    public StateHolder(mp0 typeRegistry, androidx.recyclerview.widget.p0_2 wrapper) {
        this.kind = 9;
        this.fourth = typeRegistry;
        this.first = new SparseIntArray(1);
        this.second = new SparseIntArray(1);
        this.third = wrapper;
    }

    /**
     * Kind 4 queues messages for one consumer coroutine. The channel in third has a capacity of
     * Integer.MAX_VALUE, so sends in collectFlow don't suspend, and fourth counts messages so that
     * only the first one launches the consumer.
     */
    public StateHolder(CoroutineScope scope, UiCallback completion, DataStoreUpdate consumer) {
        app.player.flow.t_2 undeliveredHandler = app.player.flow.t_2.i;
        this.kind = 4;
        this.first = scope;
        this.second = consumer;
        this.third = CoreUtils.createChannel(Integer.MAX_VALUE, 0, 6);
        this.fourth = new AtomicInteger(0);
        // Only a scope whose context holds a Job gets the completion handler; without a Job,
        // completion is never reported from here.
        Job job = (Job) ((CoroutineScope) this.first).p().e(Job.Key);
        if (job != null) {
            app.player.flow.m_2 handler = new app.player.flow.m_2(completion, this, undeliveredHandler, 0);
            ((PlaylistSongsCallable) job).O(false, true, handler);
        }
    }

    /**
     * Kind 7 forwards media events for one source, kept in first. The dispatchers in second and
     * third start at window 0 with no period, and updateEventWindow replaces them when a later
     * event targets a different window or period.
     */
    public StateHolder(h2.i_2 eventDispatcher, Object source) {
        this.kind = 7;
        this.fourth = eventDispatcher;
        this.second = new i0.d_2((CopyOnWriteArrayList) eventDispatcher.c.L, 0, null);
        this.third = new d2.o_2(eventDispatcher.d.c, 0, null);
        this.first = source;
    }

    /**
     * Kind 18 scores hues around one color. second, third and fourth stay null until
     * getSortedSamples, getSpectrumSamples and computeHueScores fill them.
     */
    public StateHolder(ja.e_2 color) {
        this.kind = 18;
        this.first = color;
    }

    /**
     * General form used by the build methods further down, which read first to fourth as the
     * fields of the object they build.
     */
    public StateHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * When two users share a name, the first one in the array is kept and later ones are ignored.
     * The name cache in third starts empty.
     */
    public StateHolder(String adminName, w5.d_2[] users) {
        this.kind = 13;
        this.second = new HashMap<>();
        this.third = null;
        this.first = adminName;
        for (w5.d_2 user : users) {
            String name = user.a;
            if (!((HashMap) this.second).containsKey(name)) {
                ((HashMap) this.second).put(name, user);
            }
        }
    }

    /**
     * Same as the array form, but a null collection is accepted and leaves the user map empty, so
     * authenticate then rejects every username and password login.
     */
    public StateHolder(Collection collection, String adminName) {
        this.kind = 13;
        this.second = new HashMap<>();
        this.third = null;
        this.first = adminName;
        if (collection != null) {
            for (w5.d_2 user : (Collection<w5.d_2>) collection) {
                String name = user.a;
                if (((HashMap) this.second).containsKey(name)) {
                    continue;
                }
                ((HashMap) this.second).put(name, user);
            }
        }
    }

    /**
     * For kind 22, second is the tail of a task chain, third is the lock that submitTask and
     * submitTaskOnPool hold while they extend it, and a first task is posted to the executor at
     * once. Every other kind gets two empty lists and ub.e_2.K instead.
     */
    public StateHolder(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.second = new ArrayList<>();
            this.third = new ArrayList<>();
            this.fourth = ub.e_2.K;
            this.first = executor;
            return;
        }
        this.second = com.facebook.appevents.j_2.n(null);
        this.third = new Object();
        this.fourth = new ThreadLocal<>();
        this.first = executor;
        executor.execute(new ca.d_2(2, this));
    }

    /**
     * Kind 20 registers its own listener on the source during construction, so the source can call
     * back before this constructor returns and before first holds its set.
     */
    public StateHolder(r5.c_2 source, ReedSolomonDecoder task) {
        this.kind = 20;
        this.second = task;
        this.third = source;
        sb.c_2 listener = new sb.c_2(0, this);
        this.fourth = listener;
        source.C(listener);
        this.first = new HashSet<>();
    }

    /**
     * Kind 17 persists one Bundle under the preference key in first, which must be non-empty.
     * second is the empty Bundle that loadBundleFromPrefs returns when nothing is stored, and
     * third caches the loaded or saved bundle.
     */
    public StateHolder(u4_2 service, String key) {
        this.kind = 17;
        this.fourth = service;
        Preconditions.checkNotEmpty(key);
        this.first = key;
        this.second = new Bundle();
    }

    /**
     * fourth is a set backed by ConcurrentHashMap, so threads can add and remove entries without
     * external locking.
     */
    public StateHolder(yc.c_2 source, h8.d_2 evaluator, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 28;
        this.fourth = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.first = source;
        this.second = evaluator;
        this.third = scheduledExecutorService;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls ignore
     * their arguments and return the existing one.
     */
    public static synchronized StateHolder getInstance(Context context, g5.a_2 taskExecutor) {
        if (instance == null) {
            instance = new StateHolder(context, taskExecutor);
        }
        return instance;
    }

    /**
     * Caches one Menu wrapper per menu builder, so repeated callbacks for the same builder get the
     * same wrapper.
     */
    public final Menu getMenu(AddToPlaylistDialog menuBuilder) {
        Menu menu = (Menu) ((u.m_2) this.fourth).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new d0_2((Context) this.second, menuBuilder);
            ((u.m_2) this.fourth).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * Places the color's score between the scores of the first and last entries of
     * getSortedSamples as a fraction. Example: with end scores -0.6 and 0.4 and a color score of
     * -0.1, the result is 0.5 / 1.0 = 0.5. Equal end scores would divide by zero, so 0.5 is
     * returned instead.
     */
    public final double getRelativePosition(ja.e_2 color) {
        double range = (Double) computeHueScores().get((ja.e_2) getSortedSamples().get(getSortedSamples().size() - 1))
                - (Double) computeHueScores().get((ja.e_2) getSortedSamples().get(0));
        double offset = (Double) computeHueScores().get(color)
                - (Double) computeHueScores().get((ja.e_2) getSortedSamples().get(0));
        if (range == 0.0) {
            return 0.5;
        }
        return offset / range;
    }

    /**
     * Scores each of the 361 spectrum samples plus the color itself, and caches the map in fourth.
     * The hue is the angle of components 2 and 1 in degrees, and the score is cos(hue − 50°) ×
     * (chroma^1.07 × 0.02) − 0.5. Example: chroma 100 gives 100^1.07 ≈ 138, times 0.02 ≈ 2.76, so
     * hue 50 scores about 2.26, hue 230 about −3.26, and any hue with chroma 0 scores −0.5.
     */
    public final Map computeHueScores() {
        Map cached = (Map) this.fourth;
        if (cached != null) {
            return cached;
        }
        ArrayList<ja.e_2> samples = new ArrayList<>(getSpectrumSamples());
        samples.add((ja.e_2) this.first);
        HashMap<ja.e_2, Double> scores = new HashMap<>();
        for (ja.e_2 color : samples) {
            double[] components = ja.b_2.k(color.d);
            double hue = Math.toDegrees(Math.atan2(components[2], components[1])) % 360.0;
            // Java's % keeps the sign of the dividend, so an angle of −30 stays −30 and has to be
            // lifted to 330 here.
            if (hue < 0.0) {
                hue += 360.0;
            }
            double weightedChroma = Math.pow(Math.hypot(components[1], components[2]), 1.07) * 0.02;
            double shiftedHue = (hue - 50.0) % 360.0;
            if (shiftedHue < 0.0) {
                shiftedHue += 360.0;
            }
            scores.put(color, Math.cos(Math.toRadians(shiftedHue)) * weightedChroma + -0.5);
        }
        this.fourth = scores;
        return scores;
    }

    /**
     * Begins the transaction after the suspend check and ends it in finally. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    public final void insertInTransaction(d5.h_2 entity) {
        ((androidx.room.d0_2) this.first).assertNotSuspendingTransaction();
        ((androidx.room.d0_2) this.first).beginTransaction();
        try {
            ((j_2) this.second).insert(entity);
            ((androidx.room.d0_2) this.first).setTransactionSuccessful();
        } finally {
            ((androidx.room.d0_2) this.first).endTransaction();
        }
    }

    /**
     * Resolves the incoming period for this source through the dispatcher and returns false when
     * it can't be resolved, so callers drop the event. Both cached dispatchers are rebuilt only
     * when the resolved window index or period differs from the one they were made for; otherwise
     * they are reused.
     */
    public final boolean updateEventWindow(int windowIndex, c0_2 periodId) {
        c0_2 resolvedPeriodId;
        if (periodId != null) {
            resolvedPeriodId = ((h2.i_2) this.fourth).t(this.first, periodId);
            if (resolvedPeriodId == null) {
                return false;
            }
        } else {
            resolvedPeriodId = null;
        }
        int resolvedIndex = ((h2.i_2) this.fourth).v(windowIndex, this.first);
        i0.d_2 sourceDispatcher = (i0.d_2) this.second;
        if (sourceDispatcher.i != resolvedIndex || !Build2.a((c0_2) sourceDispatcher.q, resolvedPeriodId)) {
            i0.d_2 baseSourceDispatcher = ((h2.i_2) this.fourth).c;
            this.second = new i0.d_2((CopyOnWriteArrayList) baseSourceDispatcher.L, resolvedIndex, resolvedPeriodId);
        }
        d2.o_2 drmDispatcher = (d2.o_2) this.third;
        if (drmDispatcher.a != resolvedIndex || !Build2.a(drmDispatcher.b, resolvedPeriodId)) {
            d2.o_2 baseDrmDispatcher = ((h2.i_2) this.fourth).d;
            this.third = new d2.o_2(baseDrmDispatcher.c, resolvedIndex, resolvedPeriodId);
        }
        return true;
    }

    /**
     * Maps the two media times in fields f and g through the dispatcher for this source. When
     * neither time changes, the same object is returned and nothing is allocated.
     */
    public final BaseSortFragment translateTimes(BaseSortFragment loadData, c0_2 periodId) {
        long startTime = ((h2.i_2) this.fourth).u(this.first, loadData.f);
        long endTime = ((h2.i_2) this.fourth).u(this.first, loadData.g);
        if (startTime == loadData.f && endTime == loadData.g) {
            return loadData;
        }
        return new BaseSortFragment(loadData.a, loadData.b, loadData.c, loadData.d, loadData.e, startTime, endTime);
    }

    /**
     * Offers the message to the unbounded channel without suspending. A closed result rethrows the
     * close cause, or b6_2 if the channel was closed without one. Any other failed result raises
     * IllegalStateException.
     */
    public final void collectFlow(q_2 message) {
        try {
            Object result = ((fg.h_2) this.third).o(message);
            if (result instanceof fg.i_2) {
                Throwable cause = ((fg.i_2) result).a;
                throw cause == null ? new b6_2("Channel was closed normally") : cause;
            }
            if (result instanceof fg.j_2) {
                throw new IllegalStateException("Check failed.");
            }
            // Only the first pending message starts the consumer coroutine.
            if (((AtomicInteger) this.fourth).getAndIncrement() == 0) {
                CoroutineHelpers.u((CoroutineScope) this.first, null, new LaunchBlock(this, null), 3);
            }
        } catch (Throwable throwable) {
            // rethrow lets checked throwables pass through unchanged, and the throw keyword tells
            // the compiler this path ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Passes the translated load data to the source dispatcher; nothing is sent when
     * updateEventWindow rejects the period.
     */
    @Override
    public final void H(int windowIndex, c0_2 periodId, BaseSortFragment loadData) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((i0.d_2) this.second).e(translateTimes(loadData, periodId));
        }
    }

    /**
     * Chains the callable after the current tail of the chain with d, then makes the ca.f_2
     * continuation of the new task the new tail. Holding the lock keeps two submitters from
     * reading the same tail, so tasks run in the order they were submitted.
     */
    public final v9.o_2 submitTask(Callable callable) {
        synchronized (this.third) {
            v9.o_2 task = ((v9.h_2) this.second).d((Executor) this.first, new ReedSolomonDecoder(this, callable, 10));
            this.second = task.d((Executor) this.first, new ca.f_2(this));
            return task;
        }
    }

    /**
     * Same chaining as submitTask, but attached with e instead of d.
     */
    public final v9.o_2 submitTaskOnPool(Callable callable) {
        synchronized (this.third) {
            v9.o_2 task = ((v9.h_2) this.second).e((Executor) this.first, new ReedSolomonDecoder(this, callable, 10));
            this.second = task.d((Executor) this.first, new ca.f_2(this));
            return task;
        }
    }

    /**
     * Parses the stored JSON array only while third is empty, then keeps the result there. Each
     * entry has a name "n", a type "t" (s, d, l, ia, la) and a value "v" held as a string.
     * Example: {"n":"x","t":"l","v":"5"} becomes putLong("x", 5).
     */
    public final Bundle loadBundleFromPrefs() {
        if (((Bundle) this.third) == null) {
            String stored = ((u4_2) this.fourth).D().getString((String) this.first, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(stored);
                    for (int index = 0; index < array.length(); index++) {
                        // A bad entry (a missing field or an unparsable number) is logged and
                        // skipped here, and the rest of the array is still read.
                        try {
                            JSONObject entry = array.getJSONObject(index);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            switch (type) {
                                case "s":
                                    bundle.putString(name, entry.getString("v"));
                                    break;
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                    break;
                                case "ia":
                                    ja_2.a();
                                    // Array entries are restored only while flag E0 is on; with it
                                    // off they are skipped without logging.
                                    if (((u4_2) this.fourth).p().G(null, s9.x_2.E0)) {
                                        // saveBundleToPrefs writes arrays with Arrays.toString,
                                        // for example "[1, 2]", which is also a valid JSON array,
                                        // so it parses back here.
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        int[] ints = new int[length];
                                        for (int position = 0; position < length; position++) {
                                            ints[position] = values.optInt(position);
                                        }
                                        bundle.putIntArray(name, ints);
                                    }
                                    break;
                                case "la":
                                    ja_2.a();
                                    if (((u4_2) this.fourth).p().G(null, s9.x_2.E0)) {
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        long[] longs = new long[length];
                                        for (int position = 0; position < length; position++) {
                                            longs[position] = values.optLong(position);
                                        }
                                        bundle.putLongArray(name, longs);
                                    }
                                    break;
                                default:
                                    ((u4_2) this.fourth).e().P.a(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ((u4_2) this.fourth).e().P.b("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.third = bundle;
                } catch (JSONException e) {
                    ((u4_2) this.fourth).e().P.b("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Covers both a missing preference and a whole array that failed to parse: the default
            // empty Bundle from second is used and cached.
            if (((Bundle) this.third) == null) {
                this.third = (Bundle) this.second;
            }
        }
        return (Bundle) this.third;
    }

    /**
     * The child shares this scope's evaluator and has this scope as its parent, so lookups that
     * miss in the child continue here.
     */
    public final StateHolder createChild() {
        return new StateHolder(this, (h8.d_2) this.second);
    }

    /**
     * Runs each statement in turn and returns the result of the last one, or n_2.j when there are
     * no statements. A result of type q_2 or o_2 is evaluated once more in the given scope before
     * it is kept.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateStatements(StateHolder scope, h4_2... statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.j;
        for (h4_2 statement : statements) {
            result = p4_2.o(statement);
            p4_2.u((StateHolder) this.third);
            if (result instanceof com.google.android.gms.internal.measurement.q_2
                    || result instanceof com.google.android.gms.internal.measurement.o_2) {
                result = ((h8.d_2) this.first).p(scope, result);
            }
        }
        return result;
    }

    /**
     * Evaluates the block's entries in the order of its index iterator, all in this scope. It
     * stops early and returns the first h_2 result, and returns n_2.j for an empty block.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateBlock(com.google.android.gms.internal.measurement.e_2 block) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.j;
        Iterator indices = block.v();
        while (indices.hasNext()) {
            int index = (Integer) indices.next();
            result = ((h8.d_2) this.second).p(this, block.k(index));
            if (result instanceof com.google.android.gms.internal.measurement.h_2) {
                break;
            }
        }
        return result;
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluateExpression(com.google.android.gms.internal.measurement.n_2 expression) {
        return ((h8.d_2) this.second).p(this, expression);
    }

    /**
     * Walks from this scope up the parent chain and returns the value from the nearest scope that
     * defines the name, so an inner definition hides an outer one. Example: x defined as 1 in the
     * root and 2 in a child resolves to 2 from the child.
     */
    public final com.google.android.gms.internal.measurement.n_2 resolveValue(String name) {
        StateHolder scope = this;
        while (!((Map) scope.third).containsKey(name)) {
            scope = (StateHolder) scope.first;
            if (scope == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", name));
            }
        }
        return (com.google.android.gms.internal.measurement.n_2) ((Map) scope.third).get(name);
    }

    /**
     * A null bundle counts as empty, and an empty bundle removes the preference instead of storing
     * "[]". apply writes in the background, while third takes the given bundle at once, so the
     * next loadBundleFromPrefs returns it without parsing.
     */
    public final void saveBundleToPrefs(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor editor = ((u4_2) this.fourth).D().edit();
        if (bundle.size() == 0) {
            editor.remove((String) this.first);
        } else {
            String prefKey = (String) this.first;
            JSONArray array = new JSONArray();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Null values are skipped. Values of unsupported types are logged and left out of
                // the array, and the other keys are still saved.
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", key);
                        ja_2.a();

                        // With flag E0 on, int[] and long[] are saved as well. With it off, only
                        // String, Long and Double values are written, which matches the types
                        // loadBundleFromPrefs restores when the flag is off.
                        if (((u4_2) this.fourth).p().G(null, s9.x_2.E0)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                                array.put(entry);
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                                array.put(entry);
                            } else if (value instanceof int[]) {
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                                array.put(entry);
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                                array.put(entry);
                            } else if (value instanceof Double) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                                array.put(entry);
                            } else {
                                ((u4_2) this.fourth).e().P.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        } else {
                            // "v" is filled before the type is known, but the entry is only added
                            // to the array in a supported branch, so unsupported values still
                            // aren't saved.
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                                array.put(entry);
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                                array.put(entry);
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                                array.put(entry);
                            } else {
                                ((u4_2) this.fourth).e().P.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        }
                    } catch (JSONException e) {
                        ((u4_2) this.fourth).e().P.a(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(prefKey, array.toString());
        }

        editor.apply();
        this.third = bundle;
    }

    /**
     * Changes only this scope, never a parent. A name listed in fourth is left as it is, and a
     * null value removes the name from this scope.
     */
    public final void assignLocal(String name, com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) this.fourth).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(name);
        } else {
            ((Map) this.third).put(name, value);
        }
    }

    /**
     * Forwards to the DRM dispatcher once updateEventWindow accepts the window and period.
     */
    @Override
    public final void S(int windowIndex, c0_2 periodId) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).a();
        }
    }

    /**
     * Forwards a load error with times translated for this source, passing the error and the
     * cancel flag unchanged.
     */
    @Override
    public final void T(int windowIndex, c0_2 periodId, PlaylistNavigator loadInfo, BaseSortFragment loadData, IOException error, boolean wasCanceled) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((i0.d_2) this.second).l(loadInfo, translateTimes(loadData, periodId), error, wasCanceled);
        }
    }

    /**
     * Forwards a load event with translated times once the window and period are accepted; the
     * other load forwarders below follow the same pattern.
     */
    @Override
    public final void U(int windowIndex, c0_2 periodId, PlaylistNavigator loadInfo, BaseSortFragment loadData) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((i0.d_2) this.second).m(loadInfo, translateTimes(loadData, periodId));
        }
    }

    // Whether the name is defined in this scope or any enclosing one.
    public final boolean isDefined(String name) {
        for (StateHolder scope = this; !((Map) scope.third).containsKey(name); ) {
            StateHolder parent = (StateHolder) scope.first;
            if (parent == null) {
                return false;
            }
            scope = parent;
        }
        return true;
    }

    @Override
    public final void W(int windowIndex, c0_2 periodId, PlaylistNavigator loadInfo, BaseSortFragment loadData) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((i0.d_2) this.second).k(loadInfo, translateTimes(loadData, periodId));
        }
    }

    // Assigns in the nearest enclosing scope that already defines the name, else in this one.
    public final void assignVariable(String name, com.google.android.gms.internal.measurement.n_2 value) {
        StateHolder scope;
        // Stops at the first scope that defines the name. It also stops when no ancestor defines
        // it, so a new name goes into this scope. Example: if the root defines "a" and a child
        // assigns "a" = 1, the loop climbs to the root and updates it there.
        for (scope = this; !((Map) scope.third).containsKey(name); scope = (StateHolder) scope.first) {
            StateHolder parent = (StateHolder) scope.first;
            if (parent == null || !parent.isDefined(name)) {
                break;
            }
        }
        // A name listed in the chosen scope's fourth map is left unchanged without any error; a
        // null value removes the name from that scope.
        if (!((Map) scope.fourth).containsKey(name)) {
            if (value == null) {
                ((Map) scope.third).remove(name);
                return;
            }
            ((Map) scope.third).put(name, value);
        }
    }

    /**
     * Wraps the action in its cached helper and the menu builder in its cached Menu before calling
     * the platform callback.
     */
    @Override
    public final boolean a(l.c_2 action, AddToPlaylistDialog menuBuilder) {
        return ((ActionMode.Callback) this.first).onPrepareActionMode(getOrCreateHelper(action), getMenu(menuBuilder));
    }

    /**
     * A username and password login is checked by a linear scan over the stored users. Names must
     * match exactly, and passwords are compared with TextUtils.equals, which also treats two nulls
     * as equal. An anonymous login succeeds only when a user named "anonymous" is stored; every
     * other Authentication type fails.
     */
    @Override
    public final User authenticate(Authentication authentication) throws AuthenticationFailedException {
        if (authentication instanceof UsernamePasswordAuthentication) {
            if (((HashMap) this.second).isEmpty()) {
                throw new AuthenticationFailedException("Authentication failed");
            }
            UsernamePasswordAuthentication credentials = (UsernamePasswordAuthentication) authentication;
            String username = credentials.getUsername();
            String password = credentials.getPassword();
            for (w5.d_2 user : (Collection<w5.d_2>) ((HashMap) this.second).values()) {
                if (username.equals(user.a) && TextUtils.equals(password, user.b)) {
                    return user;
                }
            }
            throw new AuthenticationFailedException("Authentication failed");
        }
        if (!(authentication instanceof AnonymousAuthentication)) {
            throw new AuthenticationFailedException("Authentication failed");
        }
        if (!doesExist("anonymous")) {
            throw new AuthenticationFailedException("Authentication failed");
        }
        return getUserByName("anonymous");
    }

    @Override
    public final void b(int windowIndex, c0_2 periodId) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).f();
        }
    }

    @Override
    public final boolean d(l.c_2 action, AddToPlaylistDialog menuBuilder) {
        return ((ActionMode.Callback) this.first).onCreateActionMode(getOrCreateHelper(action), getMenu(menuBuilder));
    }

    /**
     * For kind 11, runs the delete-by-name statement inside a transaction, binding null or the
     * name as its first parameter, and releases the statement in finally. Every other kind treats
     * the call as removing an FTP user.
     */
    @Override
    public final void delete(String name) {
        switch (this.kind) {
            case 11:
                {
                    ((androidx.room.d0_2) this.first).assertNotSuspendingTransaction();
                    h4.j_2 statement = ((l0_2) this.third).acquire();
                    if (name == null) {
                        statement.S(1);
                    } else {
                        statement.l(1, name);
                    }
                    ((androidx.room.d0_2) this.first).beginTransaction();
                    try {
                        statement.o();
                        ((androidx.room.d0_2) this.first).setTransactionSuccessful();
                    } finally {
                        ((androidx.room.d0_2) this.first).endTransaction();
                        ((l0_2) this.third).release(statement);
                    }
                    return;
                }
            default:
                // The name cache in third is cleared and fourth is notified only when a user was
                // actually removed; an unknown name changes nothing.
                if (!((HashMap) this.second).isEmpty() && (User) ((HashMap) this.second).remove(name) != null) {
                    this.third = null;
                    a6.c_2.s(this.fourth);
                }
                return;
        }
    }

    @Override
    public final boolean doesExist(String name) {
        return ((HashMap) this.second).containsKey(name);
    }

    @Override
    public final void e(int windowIndex, c0_2 periodId, PlaylistNavigator loadInfo, BaseSortFragment loadData) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((i0.d_2) this.second).i(loadInfo, translateTimes(loadData, periodId));
        }
    }

    @Override
    public final void f(int windowIndex, c0_2 periodId) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).b();
        }
    }

    @Override
    public final void g(int windowIndex, c0_2 periodId) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).c();
        }
    }

    @Override
    public final String getAdminName() {
        return (String) this.first;
    }

    /**
     * Returns the cached array when there is one; otherwise collects the user names, sorts them
     * and caches the result. save and delete clear the cache, so the next call rebuilds it.
     */
    @Override
    public final String[] getAllUserNames() {
        Object cached = this.third;
        if ((String[]) cached != null) {
            return (String[]) cached;
        }
        ArrayList<String> names = new ArrayList<>();
        if (!((HashMap) this.second).isEmpty()) {
            for (User user : (Collection<User>) ((HashMap) this.second).values()) {
                names.add(user.getName());
            }
            Collections.sort(names);
        }
        String[] result = names.toArray(new String[0]);
        this.third = result;
        return result;
    }

    @Override
    public final User getUserByName(String name) {
        return (User) ((HashMap) this.second).get(name);
    }

    /**
     * Passes the helper for the action to onDestroyActionMode; the helper stays in the helper list
     * afterwards.
     */
    @Override
    public final void h(l.c_2 action) {
        ((ActionMode.Callback) this.first).onDestroyActionMode(getOrCreateHelper(action));
    }

    @Override
    public final void i(int windowIndex, c0_2 periodId, int state) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).d(state);
        }
    }

    /**
     * TextUtils.equals is null-safe, so a null name counts as admin only when no admin name was
     * given.
     */
    @Override
    public final boolean isAdmin(String name) {
        return TextUtils.equals((String) this.first, name);
    }

    /**
     * Wraps the platform menu item in a new adapter on every click; unlike menus, these wrappers
     * are not cached.
     */
    @Override
    public final boolean j(l.c_2 action, MenuItem menuItem) {
        return ((ActionMode.Callback) this.first).onActionItemClicked(getOrCreateHelper(action), new PlaylistOwnerAdapter((Context) this.second, (l0.b_2) menuItem));
    }

    @Override
    public final void k(int windowIndex, c0_2 periodId, Exception error) {
        if (updateEventWindow(windowIndex, periodId)) {
            ((d2.o_2) this.third).e(error);
        }
    }

    /**
     * Collects the name of each missing required field into one message. Example: with first and
     * third null, the message is "Missing required properties: baseAddress name". fourth is
     * optional and may stay null.
     */
    public final p0_2 buildBinaryImage() {
        String missing = ((Long) this.first) == null ? " baseAddress" : "";
        if (((Long) this.second) == null) {
            missing = missing.concat(" size");
        }
        if (((String) this.third) == null) {
            missing = je.y_2.f(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new p0_2((Long) this.first, (Long) this.second, (String) this.third, (String) this.fourth);
    }

    /**
     * All four fields are required; each null one adds its name to the message, as in
     * buildBinaryImage.
     */
    public final u0_2 buildProcessDetails() {
        String missing = ((String) this.first) == null ? " processName" : "";
        if (((Integer) this.second) == null) {
            missing = missing.concat(" pid");
        }
        if (((Integer) this.third) == null) {
            missing = je.y_2.f(missing, " importance");
        }
        if (((Boolean) this.fourth) == null) {
            missing = je.y_2.f(missing, " defaultProcess");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new u0_2((String) this.first, (Integer) this.second, (Integer) this.third, (Boolean) this.fourth);
    }

    /**
     * Looks up the local type for a global type. A global type that this adapter never handed out
     * through p raises IllegalStateException naming the adapter.
     */
    @Override
    public final int o(int globalType) {
        int index = ((SparseIntArray) this.second).indexOfKey(globalType);
        if (index < 0) {
            throw new IllegalStateException(je.y_2.j("requested global type ", globalType, " does not belong to the adapter:")
                    .append(((androidx.recyclerview.widget.p0_2) this.third).c).toString());
        }
        return ((SparseIntArray) this.second).valueAt(index);
    }

    /**
     * Returns the global type already mapped to the local type. Otherwise it takes the registry's
     * next number, moves the counter on, registers the wrapped adapter under that number and
     * records the mapping in both directions. Example: with counter q = 5 and an unseen local type
     * 2, the result is 5, q becomes 6, and o(5) later returns 2.
     */
    @Override
    public final int p(int localType) {
        int index = ((SparseIntArray) this.first).indexOfKey(localType);
        if (index > -1) {
            return ((SparseIntArray) this.first).valueAt(index);
        }
        mp0 typeRegistry = (mp0) this.fourth;
        androidx.recyclerview.widget.p0_2 wrapper = (androidx.recyclerview.widget.p0_2) this.third;
        int globalType = typeRegistry.q;
        typeRegistry.q = globalType + 1;
        ((SparseArray) typeRegistry.L).put(globalType, wrapper);
        ((SparseIntArray) this.first).put(localType, globalType);
        ((SparseIntArray) this.second).put(globalType, localType);
        return globalType;
    }

    // Parses bitmap subtitle sections (palette, object, window, end) into cues.
    @Override
    public final void q(byte[] data, int offset, int length, i3.l_2 outputOptions, w1.f_2 output) {
        ((x_2) this.first).E(offset + length, data);
        ((x_2) this.first).G(offset);
        // The input has been loaded into first with its read position at offset and its limit at
        // offset + length. A leading byte of 120 (0x78), the usual first byte of a zlib stream,
        // makes the parser inflate the data into second and continue from the inflated bytes.
        x_2 buffer = (x_2) this.first;
        if (buffer.a() > 0 && (buffer.a[buffer.b] & 0xff) == 120) {
            if ((Inflater) this.fourth == null) {
                this.fourth = new Inflater();
            }
            if (Build2.C(buffer, (x_2) this.second, (Inflater) this.fourth)) {
                x_2 inflated = (x_2) this.second;
                buffer.E(inflated.c, inflated.a);
            }
        }
        l3.a_2 parser = (l3.a_2) this.third;
        // Parser state is reset before each call, so sections from an earlier call can't be
        // combined with sections from this one.
        parser.c = 0;
        parser.d = 0;
        parser.e = 0;
        parser.f = 0;
        parser.g = 0;
        parser.h = 0;
        ((x_2) parser.i).D(0);
        parser.b = false;
        ArrayList cues = new ArrayList<>();
        // Each section starts with a type and a length, and at least 3 bytes are needed for that
        // header. A section whose declared length runs past the data's limit moves the read
        // position to the limit, which ends the loop.
        while (((x_2) this.first).a() >= 3) {
            x_2 input = (x_2) this.first;
            l3.a_2 state = (l3.a_2) this.third;
            int limit = input.c;
            int sectionType = input.u();
            int sectionLength = input.A();
            int nextSectionPosition = input.b + sectionLength;
            v1.b_2 cue;
            if (nextSectionPosition > limit) {
                input.G(limit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // Palette sections carry 2 leading bytes plus 5 bytes per entry
                                // (index, Y, Cr, Cb, alpha). Example: length 12 gives 12 % 5 == 2
                                // and 12 / 5 == 2 entries; any other remainder skips the section.
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                input.H(2);
                                int[] palette = state.a;
                                Arrays.fill(palette, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int paletteIndex = input.u();
                                    int luma = input.u();
                                    int cr = input.u();
                                    int cb = input.u();
                                    int alpha = input.u();
                                    double lumaValue = luma;
                                    double redDifference = cr - 128;
                                    double blueDifference = cb - 128;
                                    // Converts YCrCb to RGB, clamping each channel to 0..255, and
                                    // packs the result as ARGB. Example: Y = Cr = Cb = 128 with
                                    // alpha 255 gives 0xFF808080.
                                    palette[paletteIndex] = Build2.h((int) (1.402 * redDifference + lumaValue), 0, 255) << 16 | alpha << 24
                                            | Build2.h((int) (lumaValue - 0.34414 * blueDifference - redDifference * 0.71414), 0, 255) << 8
                                            | Build2.h((int) (blueDifference * 1.772 + lumaValue), 0, 255);
                                }
                                state.b = true;
                                break;
                            }
                        case 21:
                            {
                                if (sectionLength < 4) {
                                    break;
                                }
                                input.H(3);
                                // Bit 0x80 marks the first fragment of an object. Only that
                                // fragment carries the total data length, the width and the
                                // height, and it resizes the bitmap buffer to the total length
                                // minus 4.
                                boolean isBaseSection = (input.u() & 0x80) != 0;
                                int remaining = sectionLength - 4;
                                x_2 bitmapData = (x_2) state.i;
                                if (isBaseSection) {
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = input.x();
                                    // A total length below 4 would size the buffer negatively, so
                                    // such a fragment is ignored.
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    state.g = input.A();
                                    state.h = input.A();
                                    bitmapData.D(totalLength - 4);
                                    remaining = sectionLength - 11;
                                }
                                int position = bitmapData.b;
                                int bitmapLimit = bitmapData.c;
                                // Copies only as many bytes as still fit in the bitmap buffer, and
                                // moves its position on by that count so the next fragment
                                // continues where this one stopped.
                                if (position < bitmapLimit && remaining > 0) {
                                    int bytesToRead = Math.min(remaining, bitmapLimit - position);
                                    input.e(position, bytesToRead, bitmapData.a);
                                    bitmapData.G(position + bytesToRead);
                                }
                                break;
                            }
                        case 22:
                            {
                                // The window section is read only when it is long enough to cover
                                // the plane size, the 11 skipped bytes and the x and y position.
                                if (sectionLength < 19) {
                                    break;
                                }
                                state.c = input.A();
                                state.d = input.A();
                                input.H(11);
                                state.e = input.A();
                                state.f = input.A();
                                break;
                            }
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int planeWidth = state.c;
                    x_2 bitmapData = (x_2) state.i;
                    // An end section produces a cue only when the plane and bitmap sizes are all
                    // non-zero, the bitmap buffer has been filled to its limit and a palette has
                    // been read; otherwise the collected state is simply discarded.
                    if (planeWidth != 0 && state.d != 0 && state.g != 0 && state.h != 0) {
                        int bitmapLimit = bitmapData.c;
                        if (bitmapLimit != 0 && bitmapData.b == bitmapLimit && state.b) {
                            bitmapData.G(0);
                            int pixelCount = state.g * state.h;
                            int[] pixels = new int[pixelCount];
                            int pixelIndex = 0;
                            while (pixelIndex < pixelCount) {
                                int colorIndex = bitmapData.u();
                                int[] palette = state.a;
                                int nextIndex;
                                // A non-zero byte is one pixel in that palette color. A zero byte
                                // is followed by a control byte: 0 marks a line end and adds no
                                // pixels, bit 0x40 makes the run length 14 bits using the next
                                // byte, and bit 0x80 takes the run color from the palette,
                                // otherwise the run is color 0. Example: 00 83 07 fills 3 pixels
                                // with palette entry 7.
                                if (colorIndex != 0) {
                                    nextIndex = pixelIndex + 1;
                                    pixels[pixelIndex] = palette[colorIndex];
                                } else {
                                    int switchBits = bitmapData.u();
                                    if (switchBits == 0) {
                                        continue;
                                    }
                                    int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.u();
                                    int runColor = (switchBits & 0x80) == 0 ? 0 : palette[bitmapData.u()];
                                    // The run is cut at the end of the pixel array, so an
                                    // over-long run can't write past it.
                                    nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                                    Arrays.fill(pixels, pixelIndex, nextIndex, runColor);
                                }
                                pixelIndex = nextIndex;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(pixels, state.g, state.h, Bitmap.Config.ARGB_8888);
                            float horizontalPosition = state.e;
                            float planeWidthValue = state.c;
                            float verticalPosition = state.f;
                            float planeHeightValue = state.d;
                            // Position and size are given as fractions of the plane. Example: a
                            // 480-wide bitmap at x = 720 on a 1920-wide plane starts at 0.375 and
                            // spans 0.25 of the width.
                            float widthFraction = state.g / planeWidthValue;
                            float heightFraction = state.h / planeHeightValue;
                            cue = new v1.b_2(null, null, null, bitmap, verticalPosition / planeHeightValue, 0, 0,
                                    horizontalPosition / planeWidthValue, 0, Integer.MIN_VALUE,
                                    -3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    // State is cleared after every end section, whether or not a cue was built, so
                    // the next subtitle starts from scratch.
                    state.c = 0;
                    state.d = 0;
                    state.e = 0;
                    state.f = 0;
                    state.g = 0;
                    state.h = 0;
                    bitmapData.D(0);
                    state.b = false;
                }
                // Skips to the end of the section as declared, so bytes the section handler didn't
                // read don't shift the next header.
                input.G(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        output.accept(new i3.a_2(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final int r() {
        return 2;
    }

    /**
     * All four fields are required; a missing one is reported by name, as in buildBinaryImage.
     */
    public final x0_2 buildRolloutAssignment() {
        String missing = ((Defaults) this.first) == null ? " rolloutVariant" : "";
        if (((String) this.second) == null) {
            missing = missing.concat(" parameterKey");
        }
        if (((String) this.third) == null) {
            missing = je.y_2.f(missing, " parameterValue");
        }
        if (((Long) this.fourth) == null) {
            missing = je.y_2.f(missing, " templateVersion");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new x0_2((Defaults) this.first, (String) this.second, (String) this.third, (Long) this.fourth);
    }

    /**
     * A null name is rejected. A user that isn't a w5.d_2 is copied into a new one holding only
     * its name, password and home directory, and an account whose d flag is false can't be saved.
     * A saved account replaces any stored user with the same name, clears the name cache and
     * notifies fourth.
     */
    @Override
    public final void save(User user) {
        String name = user.getName();
        if (name == null) {
            throw new UnsupportedOperationException("User name can not be empty!");
        }

        w5.d_2 account;
        if (user instanceof w5.d_2) {
            account = (w5.d_2) user;
        } else {
            account = new w5.d_2(user.getName(), user.getPassword(), new v4_2(user.getHomeDirectory()));
            user.getMaxIdleTime(); // read and discard
            user.getEnabled(); // read and discard
        }
        if (!account.d) {
            throw new UnsupportedOperationException("User info can not edit!");
        }
        ((HashMap) this.second).put(name, account);
        this.third = null;
        a6.c_2.s(this.fourth);
    }

    /**
     * All four fields are required; a missing one is reported by name, as in buildBinaryImage.
     */
    public final b1_2 buildOperatingSystem() {
        String missing = ((Integer) this.first) == null ? " platform" : "";
        if (((String) this.second) == null) {
            missing = missing.concat(" version");
        }
        if (((String) this.third) == null) {
            missing = je.y_2.f(missing, " buildVersion");
        }
        if (((Boolean) this.fourth) == null) {
            missing = je.y_2.f(missing, " jailbroken");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new b1_2((Integer) this.first, (String) this.second, (String) this.third, (Boolean) this.fourth);
    }

    /**
     * Runs the statement held in fourth with no bound parameters inside a transaction, and returns
     * it to the pool in finally even when execution throws.
     */
    public final void clearTable() {
        ((androidx.room.d0_2) this.first).assertNotSuspendingTransaction();
        h4.j_2 statement = ((l0_2) this.fourth).acquire();
        ((androidx.room.d0_2) this.first).beginTransaction();
        try {
            statement.o();
            ((androidx.room.d0_2) this.first).setTransactionSuccessful();
        } finally {
            ((androidx.room.d0_2) this.first).endTransaction();
            ((l0_2) this.fourth).release(statement);
        }
    }

    /**
     * Depth-first walk that adds each node after all of its dependencies, so result ends up in
     * dependency order. visiting holds the current path: meeting a node already on the path means
     * a cycle. Example: if A needs B and B needs C, visiting A yields [C, B, A]; if C also needs
     * A, it throws.
     */
    public final void topologicalVisit(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((u.m_2) this.second).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                topologicalVisit(dependencies.get(index), result, visiting);
            }
        }
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Finds the helper for an action by identity with a linear scan and creates one on a miss.
     * This method only appends helpers to the list and never removes them.
     */
    public final l.g_2 getOrCreateHelper(l.c_2 action) {
        int size = ((ArrayList) this.third).size();
        for (int index = 0; index < size; index++) {
            l.g_2 helper = (l.g_2) ((ArrayList) this.third).get(index);
            if (helper != null && helper.b == action) {
                return helper;
            }
        }
        l.g_2 helper = new l.g_2((Context) this.second, action);
        ((ArrayList) this.third).add(helper);
        return helper;
    }

    /**
     * Builds 361 samples for hues 0 to 360 inclusive, all with the color's b and c values. Both 0
     * and 360 are included, so the same hue can appear twice. The list is made unmodifiable and
     * cached in third.
     */
    public final List getSpectrumSamples() {
        List cached = (List) this.third;
        if (cached != null) {
            return cached;
        }
        ArrayList<ja.e_2> samples = new ArrayList<>();
        for (int degree = 0; degree <= 360; degree++) {
            double hue = degree;
            samples.add(ja.e_2.a(hue, ((ja.e_2) this.first).b, ((ja.e_2) this.first).c));
        }
        List unmodifiableSamples = Collections.unmodifiableList(samples);
        this.third = unmodifiableSamples;
        return unmodifiableSamples;
    }

    /**
     * Copies the spectrum samples, adds the color itself, sorts the copy with the key from ja.j_2
     * and the comparator n0.a_2, and caches it in second. getRelativePosition reads the first and
     * last entries of this list.
     */
    public final List getSortedSamples() {
        List cached = (List) this.second;
        if (cached != null) {
            return cached;
        }
        ArrayList<ja.e_2> samples = new ArrayList<>(getSpectrumSamples());
        samples.add((ja.e_2) this.first);
        Collections.sort(samples, Comparator.comparing(new ja.j_2(4, this), new n0.a_2(25)));
        this.second = samples;
        return samples;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable, checked or not, is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
