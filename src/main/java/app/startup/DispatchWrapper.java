/*
 * Bundles many unrelated callback and helper roles into one class: the int type picks a branch
 * where methods switch on it, and target holds the single object that each method casts to the
 * class it needs, so a wrapper works only with the methods that match what it was built with and
 * any other call fails with ClassCastException. The roles cover peeking ID3 headers, type-checked
 * puts into a media metadata Bundle, routing analytics log lines and starting sessions, popup menu
 * hover and selection, latch waiting, loader and fetcher factories, app set ID error mapping and a
 * WorkDatabase counter. onSuccess, onFailure and onCanceled count down the latch that execute
 * waits on.
 */
package app.startup;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;

import androidx.fragment.app.y_2;
import androidx.work.impl.WorkDatabase;

import ads.AdKind;
import ads.NativeAdListener;

import adsconfig.AdsConfig;

import app.compat.BackPressAction;
import app.dialog.RingtoneConfirmDialog;
import app.dialog.SortOptionsFragment;
import app.media.tasks.CommandCode;
import app.media.tasks.CommandSet;
import app.media2.MediaUtils;
import app.media3.AppPrefs;
import app.playlist.PlaylistCallback;
import app.playlist.PlaylistMenuHandler;
import app.signals.TaskDispatcher;
import app.textwatch.MenuHoverListener;
import app.ui.list.AdManager;
import app.util.CoreUtils;
import helpers.DurationUnits;

import appset.AppSetClient;

import base.BaseValue;

import bytes.ByteReader;

import collect.ItemList;

import collection.KeyMap;

import combined.CombinedValue;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.fg_2;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.jg_2;
import com.google.android.gms.internal.ads.lh;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.measurement.va_2;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import decode.DecodeException;
import decode.FormatException;
import decode.InputException;
import decode.ParseFailure;
import decode.ReadException;
import decode.SourceException;

import dialogs.DeleteAction;

import emoji.EmojiGlyph;
import emoji.MatchCallback;

import errors.ErrorHandler;

import extra.ExtraValue;

import extract.ExtractorSource;

import fonts.FontEntry;

import header.EndOfDataException;
import header.HeaderReader;

import holders.PairHolder;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import loaders.AssetLoader;
import loaders.AssetSourceFactory;
import loaders.ContentUriLoader;
import loaders.DispatchLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UriSourceFactory;

import logging.LogTarget;

import measure.LevelSwitch;
import measure.MeasureComponent;
import measure.MeasureFlags;
import measure.MeasureLogger;
import measure.MeasurePrefs;
import measure.MeasureRuntime;
import measure.SessionTracker;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupMenuInfo;
import menu.PresenterCallback;

import meta.FrameFilter;
import meta.TagData;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import pending.PendingResult;

import popup.PopupMenuHost;

import prefs.StoredValue;

import store.StoreEntry;

import styles.StyleReader;

import support.HtmlHelper;
import support.LoggingBase;

import tags.TagDecoder;

import tasks.BasicTask;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import views.BannerLoadTask;

import webview.ProviderFactory;

public final class DispatchWrapper implements PresenterCallback, MenuHoverListener, MenuCallback, ValueFactoryAlias, MatchCallback, ErrorHandler, StyleReader, ProviderFactory, AssetSourceFactory, UriSourceFactory, LoaderFactory, HeaderReader, TaskContinuation, SuccessListener, FailureListener, CancelListener {
    /**
     * Chooses the branch in execute, onSuccess and build; constructors set it and nothing in this
     * class changes it afterwards.
     */
    public int type;
    /**
     * The wrapped object; its runtime class must match the cast the called method makes, e.g. a
     * CountDownLatch for the default branch of execute.
     */
    public final Object target;

    public static void initialize(Context context, NativeAdListener listener, com.bumptech.glide.d_2 callback) {
        AdKind adKind = AdKind.BANNER;
        jg_2.a(context);
        fg_2 flag = jg_2.K9;
        // Only when both the lh.j value and the K9 flag in AdsConfig are true is the banner loaded
        // through a BannerLoadTask on the yt.b executor; otherwise a bq is built with the BANNER
        // kind and the listener's request and n is called with the callback.
        if (((Boolean) lh.j.k()).booleanValue() && ((Boolean) AdsConfig.instance.flags.get(flag)).booleanValue()) {
            yt.b.execute(new BannerLoadTask(context, listener, callback));
        } else {
            new bq(context, adKind, listener.request, null, 0).n(callback);
        }
    }

    /**
     * Type 29 with a one-count latch: execute blocks in await until any one of onSuccess,
     * onFailure or onCanceled counts it down, and later count-downs have no further effect.
     */
    public DispatchWrapper() {
        this.type = 29;
        this.target = new CountDownLatch(1);
    }

    /**
     * Builds the target from the type: 12 gives a 10-byte ByteReader, the buffer peekTags fills
     * with each header; 13 a HashSet; 18 a TaskDispatcher that refers back to this wrapper; 21 a
     * ConcurrentHashMap; every other value a Bundle, as the put methods expect.
     */
    public DispatchWrapper(int i) {
        this.type = i;
        if (i != 12) {
            if (i != 13) {
                if (i == 18) {
                    this.target = new TaskDispatcher(16, this);
                    return;
                } else if (i != 21) {
                    this.target = new Bundle();
                    return;
                } else {
                    this.target = new ConcurrentHashMap();
                    return;
                }
            }
            this.target = new HashSet();
            return;
        }
        this.target = new ByteReader(10);
    }

    /**
     * Wraps an existing object without checking that it fits the type.
     */
    public DispatchWrapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public DispatchWrapper(StoreEntry entry) {
        this(10, entry);
    }

    /**
     * Type 20 reader; the big-endian order is set on the caller's buffer itself, so it stays set
     * after this wrapper is dropped.
     */
    public DispatchWrapper(ByteBuffer byteBuffer) {
        this.type = 20;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Walks back-to-back ID3 tags at the current peek position, decoding only the first and
     * skipping the rest, then leaves the peek position just past all of them. Returns the decoded
     * data, or null when no tag starts there. Needs the type-12 ByteReader target.
     */
    public final TagData peekTags(ExtractorSource input, FrameFilter filter) throws EOFException, InterruptedIOException, FormatException, DecodeException, ReadException, SourceException, ParseFailure, InputException {
        TagData data = null;
        int peeked = 0;
        while (true) {
            try {
                // An EOFException means fewer than 10 bytes remain, which ends the scan as if no
                // further tag followed.
                input.peekFully(0, 10, ((ByteReader) this.target).data);
            } catch (EOFException e) {
                break;
            }
            ByteReader reader = (ByteReader) this.target;
            reader.setPosition(0);
            // 4801587 is the "ID3" tag
            if (reader.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte so the next four bytes are the
            // synchsafe size.
            reader.skipBytes(3);
            int frameSize = reader.readSynchSafeInt();
            // The size field excludes the 10-byte header, so a size of 1000 makes a 1010-byte tag.
            int tagSize = frameSize + 10;
            if (data == null) {
                byte[] bytes = new byte[tagSize];
                // The header is already in reader.data, so only the body is peeked, into the bytes
                // after it.
                System.arraycopy(reader.data, 0, bytes, 0, 10);
                input.peekFully(10, frameSize, bytes);
                data = new TagDecoder(filter).decode(tagSize, bytes);
            } else {
                // Later tags are only stepped over; their contents are never read.
                input.advancePeek(frameSize);
            }
            peeked += tagSize;
        }
        // Rewinding and then advancing by the total, e.g. 1010 + 500 for two tags, leaves the peek
        // position after every tag.
        input.resetPeek();
        input.advancePeek(peeked);
        return data;
    }

    /**
     * Each put checks the key against MediaMetadataCompat.L: a key listed there must map to the
     * code this method accepts, 2 for bitmaps, while unlisted keys are accepted with any value.
     * The target must be the Bundle made by the int constructor.
     */
    public final void putBitmap(String key, Bitmap bitmap) {
        KeyMap keyTypes = MediaMetadataCompat.L;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException(iy.l("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) this.target).putParcelable(key, bitmap);
    }

    /**
     * A listed key must carry code 0 to take a long.
     */
    public final void putLong(String key, long value) {
        KeyMap keyTypes = MediaMetadataCompat.L;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 0) {
            throw new IllegalArgumentException(iy.l("The ", key, " key cannot be used to put a long"));
        }
        ((Bundle) this.target).putLong(key, value);
    }

    /**
     * Needs code 3; the RatingCompat is converted into an object kept on its L field, and that
     * object is what goes into the Bundle.
     */
    public final void putRating(String key, RatingCompat rating) {
        KeyMap keyTypes = MediaMetadataCompat.L;
        Object ratingObject = null;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 3) {
            throw new IllegalArgumentException(iy.l("The ", key, " key cannot be used to put a Rating"));
        }
        Bundle bundle = (Bundle) this.target;
        // The object is built only when none is stored yet, so a second put of the same rating
        // reuses it.
        if (rating.L == null) {
            boolean rated = rating.c();
            int style = rating.i;
            if (rated) {
                float value = rating.q;
                // Rated values pick a factory by style: styles 1 and 2 pass whether the value
                // equals 1.0, styles 3 to 5 pass the style and rating.b(), style 6 passes the
                // value; unrated ratings go to k with the style alone.
                switch (style) {
                    case 1:
                        rating.L = android.support.v4.media.n_2.g(value == 1.0F);
                        ratingObject = rating.L;
                        break;
                    case 2:
                        rating.L = android.support.v4.media.n_2.j(value == 1.0F);
                        ratingObject = rating.L;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        rating.L = android.support.v4.media.n_2.i(style, rating.b());
                        ratingObject = rating.L;
                        break;
                    case 6:
                        rating.L = android.support.v4.media.n_2.h(!rating.c() ? -1.0F : value);
                        ratingObject = rating.L;
                        break;
                    // Any other style leaves ratingObject null, so null is put under the key.
                    default:
                        break;
                }
            } else {
                rating.L = android.support.v4.media.n_2.k(style);
                ratingObject = rating.L;
            }
        } else {
            ratingObject = rating.L;
        }
        bundle.putParcelable(key, (Parcelable) ratingObject);
    }

    /**
     * Strings and char sequences share code 1 and are both stored with putCharSequence, so they
     * read back the same way.
     */
    public final void putString(String key, String value) {
        KeyMap keyTypes = MediaMetadataCompat.L;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(iy.l("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.target).putCharSequence(key, value);
    }

    /**
     * The value comes before the key here, unlike in the other puts.
     */
    public final void putText(CharSequence value, String key) {
        KeyMap keyTypes = MediaMetadataCompat.L;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(iy.l("The ", key, " key cannot be used to put a CharSequence"));
        }
        ((Bundle) this.target).putCharSequence(key, value);
    }

    /**
     * Routes one message to a LogTarget chosen by level and flags, then logs it with up to three
     * arguments. level is one-based: it indexes LevelSwitch.ordinals at level - 1.
     */
    public final void logMessage(int level, String message, List args, boolean monitored, boolean local) {
        int[] ordinals = LevelSwitch.ordinals;
        if (level == 0) {
            throw null;
        }
        int branch = ordinals[level - 1];
        LogTarget channel;
        // Branch 1 goes to info, 2 to error, 3 to warning, 4 to verbose, and anything else to the
        // default log.
        switch (branch) {
            case 1:
                channel = ((MeasureComponent) this.target).logger().infoLog;
                break;
            case 2: {
                MeasureLogger logger = ((MeasureComponent) this.target).logger();
                // For errors and warnings, monitored takes precedence; local is consulted only
                // when monitored is false.
                if (monitored) {
                    channel = logger.monitoredErrorLog;
                    break;
                }
                if (!local) {
                    channel = logger.errorLog;
                    break;
                }
                channel = logger.localErrorLog;
                break;
            }
            case 3: {
                MeasureLogger logger = ((MeasureComponent) this.target).logger();
                if (monitored) {
                    channel = logger.monitoredWarningLog;
                    break;
                }
                if (!local) {
                    channel = logger.warningLog;
                    break;
                }
                channel = logger.localWarningLog;
                break;
            }
            default: {
                LoggingBase component = (MeasureComponent) this.target;
                switch (branch) {
                    case 4:
                        channel = component.logger().verboseLog;
                        break;
                    default:
                        channel = component.logger().defaultLog;
                        break;
                }
                break;
            }
        }
        // One argument goes through logValue with the argument first; two or three are passed in
        // order; with zero or more than three, the message is logged alone and no argument is
        // written.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.log(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.log(message, args.get(0), args.get(1));
            return;
        }
        channel.logValue(args.get(0), message);
    }

    /**
     * Records activity at time and starts a session when the stored one has expired or a start is
     * already pending. The boolean parameter is not read.
     */
    public final void updateSession(long time, boolean ignored) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertOnWorker();
        tracker.assertInitialized();
        if (tracker.prefs().isSessionExpired(time)) {
            // Set before anything else, so if startSession returns early the flag stays set and
            // the next call tries again.
            tracker.prefs().startPending.set(true);
            va_2.a();
            if (tracker.config().isFlagEnabled(null, MeasureFlags.sessionRefresh)) {
                tracker.remote().resync();
            }
        }
        // The active time is stored on every call, expired or not, before the pending check.
        tracker.prefs().lastActiveTime.set(time);
        if (tracker.prefs().startPending.get()) {
            startSession(time);
        }
    }

    /**
     * Type 28 checks for an expired session and starts one only while the process is in the
     * foreground; every other type waits on the latch. Any Throwable, including
     * InterruptedException from await, is rethrown unchecked.
     */
    public final void execute() {
        try {
            switch (this.type) {
                case 28: {
                    SessionTracker tracker = (SessionTracker) this.target;
                    tracker.assertOnWorker();
                    if (tracker.prefs().isSessionExpired(tracker.clock().currentTimeMillis())) {
                        tracker.prefs().startPending.set(true);
                        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(info);
                        // 100 is IMPORTANCE_FOREGROUND
                        if (info.importance == 100) {
                            tracker.logger().verboseLog.log("Detected application was in foreground");
                            // The clock is read again here, so the session time can be a little
                            // later than the time used for the expiry check.
                            startSession(tracker.clock().currentTimeMillis());
                        }
                    }
                    return;
                }
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Does nothing when the runtime is disabled, leaving startPending as it was. The session ID is
     * the time in whole seconds, e.g. 12345 ms gives 12, and is written as the _sid user property,
     * a preference and the _sid of the _s event.
     */
    public final void startSession(long time) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.assertOnWorker();
        if (!((MeasureRuntime) tracker.owner).isEnabled()) {
            return;
        }
        tracker.prefs().lastActiveTime.set(time);
        long elapsedRealtime = tracker.clock().elapsedRealtime();
        MeasureLogger logger = tracker.logger();
        Long elapsed = elapsedRealtime;
        logger.verboseLog.logValue(elapsed, "Session started, time");
        Long sessionId = time / 1000L;
        tracker.events().setUserProperty("auto", "_sid", sessionId, time);
        MeasurePrefs prefs = tracker.prefs();
        long longValue = sessionId;
        prefs.sessionIdPref.set(longValue);
        // Cleared only after the ID is stored, so the flag stays set if an earlier step throws.
        tracker.prefs().startPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        tracker.events().logEvent(time, bundle, "auto", "_s");
        String referrer = tracker.prefs().referrerPref.get();
        // The _ssr event is logged only when a referrer is stored; null or empty skips it.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            tracker.events().logEvent(time, referrerBundle, "auto", "_ssr");
        }
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((BackPressAction) this.target).closeMenu(menu);
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        // Cancels every pending hover action, finds the hovered menu among the shown menus and
        // posts a HoverRunnable 200 ms later with that menu as its token, passing along the next
        // shown menu. A menu not in the list gets nothing posted.
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.shownMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((PopupMenuInfo) popup.shownMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        // The last shown menu has no successor, so null is passed.
        PopupMenuInfo nextInfo = i2 < popup.shownMenus.size() ? (PopupMenuInfo) popup.shownMenus.get(i2) : null;
        HoverRunnable runnable = new HoverRunnable(this, nextInfo, item, menu, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.handler.postAtTime(runnable, menu, uptimeMillis);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any type but 11 counts down the latch, releasing the await in execute.
        switch (this.type) {
            case 11:
                ((PendingResult) this.target).getClass();
                throw null;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    @Override
    public final Object create() {
        // The casts fail if the holder carries values of other classes.
        PairHolder holder = (PairHolder) this.target;
        return new CombinedValue((BaseValue) holder.first, (ExtraValue) holder.second);
    }

    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final int readUInt16() throws EndOfDataException {
        // Reads the high byte first: bytes 0x01 then 0x02 give 258. Java evaluates the left
        // operand first, which fixes that order.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // The provider's objects are returned wrapped in proxies of the boundary interfaces made
        // by MediaUtils.newProxy.
        return (StaticsBoundaryInterface) MediaUtils.newProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) MediaUtils.newProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public final String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // Notifies the window callback when there is one; returns true whether or not it exists.
        Window.Callback callback = ((BackPressAction) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public final short readUInt8() throws EndOfDataException {
        // The & 255 maps a signed byte to 0..255, so -1 reads as 255; an empty buffer throws
        // EndOfDataException.
        if (((ByteBuffer) this.target).remaining() >= 1) {
            return (short) (((ByteBuffer) this.target).get() & 255);
        }
        throw new EndOfDataException();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final boolean handleMatch(CharSequence charSequence, int start, int end, EmojiGlyph glyph) {
        // When the matched range equals the target string, keeps the low two flag bits, sets bit 4
        // and clears the rest, e.g. flags 9 becomes 5, and returns false; any other match returns
        // true.
        if (TextUtils.equals(charSequence.subSequence(start, end), (String) this.target)) {
            glyph.flags = (glyph.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Acts on the PlaylistActivity held by the host's item listener; returns false only when
        // no listener is set, and true for every item, handled or not.
        Object obj = ((PopupMenuHost) this.target).itemListener;
        if (obj == null) {
            return false;
        }
        PlaylistMenuHandler handler = (PlaylistMenuHandler) obj;
        int i = PlaylistActivity.defaultPosition;
        PlaylistActivity playlistActivity = handler.activity;
        CoreUtils.checkParameterIsNotNull(playlistActivity, "this$0");
        CoreUtils.checkParameterIsNotNull(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        y_2 fragments = playlistActivity.c0;
        if (itemId == R.id.sort_by) {
            Playlist playlist = playlistActivity.playlist;
            // Without a playlist the sort type comes from the BASE_KEY2 preference, defaulting to
            // 13.
            int sortType = playlist != null ? playlist.getSortType() : AppPrefs.prefs.getInt("BASE_KEY2", 13);
            PlaylistCallback callback = new PlaylistCallback(playlistActivity, 9);
            SortOptionsFragment sortOptionsFragment = new SortOptionsFragment(7, sortType, callback);
            sortOptionsFragment.show(fragments.a(), "sort");
        } else if (itemId == R.id.manage) {
            Playlist playlist2 = playlistActivity.playlist;
            // Manage and delete do nothing when the activity has no playlist.
            if (playlist2 != null) {
                int i3 = SelectSongsActivity.defaultType;
                AdManager.launch(playlistActivity, playlist2, 0);
            }
        } else if (itemId == R.id.delete_playlist) {
            Playlist playlist3 = playlistActivity.playlist;
            if (playlist3 != null) {
                String string = playlistActivity.getResources().getString(R.string.do_you_want_to_delete_playlist);
                CoreUtils.checkNotNullWithSuffix(string, "resources.getString(R.st…_want_to_delete_playlist)");
                // The highlighted playlist name is formatted into the message, which is then
                // parsed as HTML so the highlight shows in the dialog.
                String format = String.format(string, Arrays.copyOf(new Object[]{DurationUnits.highlight(playlistActivity, playlist3.getName())}, 1));
                CoreUtils.checkNotNullWithSuffix(format, "format(format, *args)");
                Spanned spanned = HtmlHelper.toSpanned(format, 0);
                CoreUtils.checkNotNullWithSuffix(spanned, "fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                String string2 = playlistActivity.getString(R.string.playlist_delete);
                CoreUtils.checkNotNullWithSuffix(string2, "getString(R.string.playlist_delete)");
                String string3 = playlistActivity.getString(R.string.delete);
                CoreUtils.checkNotNullWithSuffix(string3, "getString(R.string.delete)");
                DeleteAction deleteAction = new DeleteAction(playlistActivity, 1, playlist3);
                new RingtoneConfirmDialog(string2, null, SpannedString.valueOf(spanned), string3, deleteAction, null, 34).show(fragments.a(), "delete playlist");
            }
        }
        return true;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // Needs a ContentResolver target; build passes this wrapper to ContentUriLoader as its
        // factory.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final int weightOf(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final void onError(Throwable th) {
        ((PendingResult) this.target).getClass();
        throw null;
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Type 17 needs an AssetManager target and type 18 the TaskDispatcher made by the int
        // constructor; any other type gives a ContentUriLoader, whose fetchers come from
        // buildFetcher.
        switch (this.type) {
            case 17:
                return new AssetLoader((AssetManager) this.target, this);
            case 18:
                return new DispatchLoader(1, (TaskDispatcher) this.target);
            default:
                return new ContentUriLoader(this);
        }
    }

    @Override
    public final long skip(long j) {
        // Clamps to what remains: with 5 bytes left, skip(8) moves 5 and returns 5. The minimum
        // never exceeds remaining(), an int, so the cast keeps its value.
        int min = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final Object then(PendingTask task) {
        AppSetClient client = (AppSetClient) this.target;
        // Successful tasks, canceled tasks and failures that are not an ApiException pass through
        // unchanged. Codes 43001, 43002, 43003 and 17 switch to the client's fallback request;
        // 43000 and 15 become a failed task with a readable message; any other code returns the
        // original failed task.
        if (!task.isSuccessful() && !((BasicTask) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception error;
                    if (statusCode == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = com.facebook.appevents.j_2.m(error);
                } else {
                    task = client.fallback.request();
                }
            }
        }
        return task;
    }

    /**
     * Wraps each Integer as a CommandCode in the target set; needs a Set target, as from type 13.
     */
    public final void addIdsToSet(ItemList list) {
        for (int i = 0; i < list.size; i++) {
            CommandCode commandCode = new CommandCode(((Integer) list.get(i)).intValue());
            ((Set) this.target).add(commandCode);
        }
    }

    public final CommandSet wrapSet() {
        // Hands the target set itself to CommandSet.
        return new CommandSet((Set) this.target);
    }

    /**
     * Within one transaction, reads the stored count for the key (0 when absent), stores the next
     * value and returns the value read before the increment: stored 5 returns 5 and stores 6,
     * while Integer.MAX_VALUE stores 0 instead of overflowing.
     */
    public final int incrementCounter(String str) {
        ((WorkDatabase) this.target).beginTransaction();
        try {
            Long stored = ((WorkDatabase) this.target).d().a(str);
            int i = 0;
            int intValue = stored != null ? stored.intValue() : 0;
            if (intValue != Integer.MAX_VALUE) {
                i = intValue + 1;
            }
            ((WorkDatabase) this.target).d().c(new StoredValue(str, i));
            ((WorkDatabase) this.target).setTransactionSuccessful();
            // The finally block still ends the transaction after this return; it commits because
            // setTransactionSuccessful ran, and rolls back if an earlier step threw.
            return intValue;
        } finally {
            ((WorkDatabase) this.target).endTransaction();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
