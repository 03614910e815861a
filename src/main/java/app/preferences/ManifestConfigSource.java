/*
 * Supplies session settings read from the app's manifest meta-data. The constructor loads the
 * meta-data bundle once, and each getter looks up one key, returning null when the key is absent
 * so callers can tell an unset value from a stored false or zero. fetchRemoteConfigs has no remote
 * step and returns Unit at once.
 */
package app.preferences;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.util.CoreUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import duration.RestartTimeout;
import kotlin.time.DurationUnit;

public final class ManifestConfigSource implements SessionConfigSource {

    /**
     * Never null: a package without meta-data gets Bundle.EMPTY, so the getters need no null
     * check.
     */
    public final Bundle metaData;

    public ManifestConfigSource(Context context) {
        Bundle manifestMetaData;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo info =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            manifestMetaData = info.metaData;
        } catch (Throwable throwable) {
            // Any failure from the package lookup propagates out of the constructor, so no
            // instance is built without a bundle.
            throw sneakyThrow(throwable);
        }
        this.metaData = manifestMetaData != null ? manifestMetaData : Bundle.EMPTY;
    }

    @Override
    public Boolean getSessionEnabled() {
        Bundle config = metaData;
        if (config.containsKey("firebase_sessions_enabled")) {
            // A present key holding a non-boolean value yields false, the Bundle default, rather
            // than null.
            return config.getBoolean("firebase_sessions_enabled");
        } else {
            return null;
        }
    }

    @Override
    public Double getSamplingRate() {
        Bundle config = metaData;
        if (config.containsKey("firebase_sessions_sampling_rate")) {
            return config.getDouble("firebase_sessions_sampling_rate");
        } else {
            return null;
        }
    }

    @Override
    public RestartTimeout getRestartTimeout() {
        RestartTimeout restartTimeout = null;
        Bundle config = this.metaData;
        if (config.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // Stored as whole seconds; for example 1800 becomes an 1800-second Duration through
            // CoreUtils.toDuration before wrapping.
            int seconds = config.getInt("firebase_sessions_sessions_restart_timeout");
            restartTimeout = new RestartTimeout(CoreUtils.toDuration(seconds, DurationUnit.SECONDS));
        }
        return restartTimeout;
    }

    @Override
    public Object fetchRemoteConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
