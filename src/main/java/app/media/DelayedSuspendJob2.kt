package app.media

import app.media.data.MediaDaos

class DelayedSuspendJob2 {
    suspend fun run(): Any? {
        // Same call as DelayedSuspendJob: MediaDaos.loadAll with argument 1.
        return MediaDaos.loadAll(1)
    }
}
