/*
 * An edit block that writes one preference. invoke makes a fresh copy bound to the same key,
 * holder and value, hands it the MutablePreferences to edit, and runs it at once. A non-null value
 * is stored under the key, a null value removes the key, and the edited preferences are then
 * passed to PreferencesHolder.commit.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoreUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import helpers.CoroutineHelpers;
import datastore.MutablePreferences;
import datastore.PreferencesKey;
import kotlin.jvm.functions.Function2;

public final class PreferenceUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object value;
    public final PreferencesKey key;
    public final PreferencesHolder holder;

    // ~ internal suspend state (param)
    public Object argument;

    public PreferenceUpdater(PreferencesKey key, PreferencesHolder holder, Object value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceUpdater updater = new PreferenceUpdater(this.key, this.holder, this.value, continuation);
        updater.argument = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // The first argument must be MutablePreferences and the second a Continuation, or the
        // casts throw ClassCastException.
        PreferenceUpdater updater = (PreferenceUpdater) create((MutablePreferences) mutablePreferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) argument;
        PreferencesKey prefKey = this.key;
        Object data = this.value;
        // Null means delete: the key's entry is taken out of the backing map instead of being set
        // to null.
        if (data != null) {
            // getClass() throws NullPointerException if argument was never set, before any edit is
            // made.
            mutablePreferences.getClass();
            CoreUtils.checkParameterIsNotNull(prefKey, "key");
            mutablePreferences.set(prefKey, data);
        } else {
            mutablePreferences.getClass();
            CoreUtils.checkParameterIsNotNull(prefKey, "key");
            mutablePreferences.map.remove(prefKey);
        }
        PreferencesHolder holder = this.holder;
        // Commit follows both branches, so removals are committed the same way as writes.
        PreferencesHolder.commit(holder, mutablePreferences);
        return Unit.INSTANCE;
    }
}
