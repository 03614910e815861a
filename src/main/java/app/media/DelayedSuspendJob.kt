package app.media

import app.media.data.MediaDaos

class DelayedSuspendJob {
    suspend fun run(): Any? {
        // Returns whatever MediaDaos.loadAll gives.
        return MediaDaos.loadAll()
    }
}
