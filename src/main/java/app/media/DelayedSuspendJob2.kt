package app.media

import app.media.data.MediaDaos

class DelayedSuspendJob2 {
    suspend fun run(): Any? {
        // Same call as DelayedSuspendJob: MediaDaos.loadAll.
        return MediaDaos.loadAll()
    }
}
