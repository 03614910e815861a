/*
 * Holds five untyped slots (name, array, collection, entry, intent) that each method reads under
 * its own meaning, so one instance serves as a record builder, a user-manager factory or a
 * custom-tabs session. The int constructor fills the slots from a small set of presets, and the
 * five-argument constructor sets them directly. Each build method first checks the slots it needs,
 * then casts every slot to the type of the result it builds. sendStringAndBundle builds the
 * session bundle, then sends it over the binder stored in array while holding the lock on name.
 */
package app.media.data;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.ftp2.FtpUser;
import app.playlist.PlaybackController;
import usermanager.StateHolder;

import app.util.ExceptionData;
import app.util.ExceptionInfo;
import app.util.ExecutionData;
import app.util.ExecutionExtras;
import app.util.FrameData;
import app.util.SignalInfo;

import base.BaseDefaults;
import common.CommonDefaults;
import customtabs.TabsServiceProxy;
import customtabs.TabsServiceStub;
import support.ObjectChecks;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.ftpserver.usermanager.UserManagerFactory;

import app.media.tasks.TaskConfig;
import app.media.tasks.TaskOptions;
import app.media.tasks.TaskState;

public final class CustomTabsSession implements UserManagerFactory {
    /**
     * Not assigned by any code in this class.
     */
    public static CustomTabsSession instance;
    public Object collection;
    public Object array;
    public Object intent;
    public Object name;
    public Object entry;

    /**
     * Kind 4 sets only name, to "admin". Kinds 5 through 10 leave every slot null. Any other kind,
     * negative values included, fills all five slots with shared defaults.
     */
    public CustomTabsSession(int kind) {
        switch (kind) {
            case 4: {
                name = "admin";
                array = null;
                collection = null;
                entry = null;
                intent = null;
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                break;
            default: {
                name = TaskState.DEFAULT.withConfig(TaskConfig.DEFAULT);
                array = TaskOptions.DEFAULT;
                collection = CommonDefaults.VALUE;
                entry = BaseDefaults.VALUE;
                intent = Bundle.EMPTY;
                break;
            }
        }
    }

    /**
     * Collects a label for each missing required slot and throws one exception naming all of them.
     * For example, if name and collection are both null, the message ends in " type frames". The
     * array and entry slots may be null.
     */
    public final ExceptionData buildStackTrace() {
        String str = "";
        if (name == null) {
            str = " type";
        }
        if (collection == null) {
            str = str.concat(" frames");
        }
        if (intent == null) {
            str = PlaybackController.append(str, " overflowCount");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        // A slot that holds the wrong type fails here with a ClassCastException rather than the
        // missing-properties message.
        return new ExceptionData((String) name, (String) array, (List) collection, (ExceptionInfo) entry, (Integer) intent);
    }

    /**
     * Only entry and intent are required. name, array and collection pass through even when null.
     */
    public final ExecutionData buildThread() {
        String str = "";
        if (entry == null) {
            str = " signal";
        }
        if (intent == null) {
            str = str.concat(" binaries");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ExecutionData((List) name, (ExceptionInfo) array, (ExecutionExtras) collection, (SignalInfo) entry, (List) intent);
    }

    /**
     * collection is the one slot this builder does not check, so the symbol-file string in the
     * result may be null.
     */
    public final FrameData buildFrame() {
        String str = "";
        if (name == null) {
            str = " pc";
        }
        if (array == null) {
            str = str.concat(" symbol");
        }
        if (entry == null) {
            str = PlaybackController.append(str, " offset");
        }
        if (intent == null) {
            str = PlaybackController.append(str, " importance");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new FrameData((Long) name, (String) array, (String) collection, (Long) entry, (Integer) intent);
    }

    public CustomTabsSession(Object name, Object array, Object collection, Object entry, Object intent) {
        this.name = name;
        this.array = array;
        this.collection = collection;
        this.entry = entry;
        this.intent = intent;
    }

    public CustomTabsSession() {

    }

    /**
     * Returns an empty bundle when intent is null. A non-null intent must be a PendingIntent, or
     * the cast throws.
     */
    public final Bundle buildSessionBundle() {
        Bundle sessionBundle = new Bundle();
        PendingIntent sessionId = (PendingIntent) this.intent;
        if (sessionId != null) {
            sessionBundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }
        return sessionBundle;
    }

    /**
     * The user list comes from collection if it is set, otherwise from the array slot, otherwise
     * from an empty array. name is the username in every branch.
     */
    @Override
    public final StateHolder createUserManager() {
        StateHolder userManagerData;
        if (this.collection != null) {
            String username = (String) this.name;
            Collection users = (Collection) this.collection;
            userManagerData = new StateHolder(users, username);
        } else if (this.array != null) {
            String username = (String) this.name;
            FtpUser[] users = (FtpUser[]) this.array;
            userManagerData = new StateHolder(username, users);
        } else {
            String username = (String) this.name;
            FtpUser[] users = new FtpUser[0];
            userManagerData = new StateHolder(username, users);
        }
        FtpUser authority = (FtpUser) this.entry;
        // The entry user is added under its own name only when that name is non-empty and not yet
        // a key, so a user already in the list is never replaced.
        if (authority != null) {
            String str = authority.name;
            if (!TextUtils.isEmpty(str)) {
                if (!((HashMap) userManagerData.second).containsKey(str)) {
                    ((HashMap) userManagerData.second).put(str, authority);
                }
            }
        }
        ObjectChecks.check(this.intent);
        // The fourth field is cleared after construction, whichever branch was taken.
        userManagerData.fourth = null;
        return userManagerData;
    }

    /**
     * name must be non-null because it is the lock object, and array must hold the proxy. The
     * bundle is built before the lock is taken.
     */
    public final void sendStringAndBundle(String url) {
        Bundle bundle = buildSessionBundle();
        synchronized (this.name) {
            try {
                TabsServiceProxy service = (TabsServiceProxy) this.array;
                IInterface callback = (IInterface) this.collection;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Writes the callback, the string and the session bundle, then calls transaction 8.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(url);
                    // A 1 marks a non-null bundle, which follows immediately.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!service.remote.transact(8, data, reply, 0)) {
                        int code = TabsServiceStub.fallbackCode;
                    }
                    // Rethrows any exception the remote side wrote into the reply. The int read
                    // after it is discarded.
                    reply.readException();
                    reply.readInt();
                } finally {
                    // Both parcels are recycled even when the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException e) {
            }
        }
    }
}
