/*
 * Builds two sampling-rate sources from a Firebase app and exposes one progress value chosen
 * between them. The init block wires a manifest-based local source and a fetch pipeline that
 * combines remote config, the config store, an API client and a DataStore. readProgress asks the
 * local source first, then the remote one. refreshProgress asks both to fetch, in that same order.
 * The DataStore comes from a preferencesDataStore delegate on Context named by
 * DataStoreNames.SETTINGS, and its file is replaced with empty preferences when it is corrupt.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.ConfigProvider
import app.ConfigStore
import app.DataStoreNames
import com.google.firebase.FirebaseApp
import kotlin.coroutines.CoroutineContext
import rc.RemoteConfig

class ProgressRepository(
    firebaseApp: FirebaseApp,
    apiContext: CoroutineContext,
    backgroundContext: CoroutineContext,
    remoteConfig: RemoteConfig
) {
    private val localSource: SessionConfigSource
    private val remoteSource: SessionConfigSource

    init {
        val context = firebaseApp.applicationContext
        val configStore: ConfigStore = ConfigProvider.get(firebaseApp)
        val assetReader = ManifestConfigSource(context)
        val remoteFetcher = FractionApiClient(
            configStore = configStore,
            apiContext = apiContext,
        )

        val pipeline = ConfigFetchPipeline(
            scope = backgroundContext,
            remoteFlowManager = remoteConfig,
            fileHandle = configStore,
            remoteApiClient = remoteFetcher,
            dataStorage = context.dataStore
        )
        localSource = assetReader
        remoteSource = pipeline
    }

    // Local value wins when it lies within [0, 1], then the remote one, else 1.0
    fun readProgress(): Double {
        val localValue = localSource.getSamplingRate()
        // A local value of 1.5 is skipped as out of range, so a remote value of 0.25 would be
        // returned instead.
        if (localValue != null && localValue in 0.0..1.0) return localValue
        val remoteValue = remoteSource.getSamplingRate()
        if (remoteValue != null && remoteValue in 0.0..1.0) return remoteValue
        // Reached when neither value is usable, for example a local value of -0.1 and a remote
        // value of null.
        return 1.0
    }

    /**
     * The two fetches run one after another, so if the local fetch throws, the remote fetch is
     * never started.
     */
    suspend fun refreshProgress() {
        localSource.fetchRemoteConfigs()
        remoteSource.fetchRemoteConfigs()
    }

    companion object {
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = DataStoreNames.SETTINGS,
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            )
        )
    }
}
