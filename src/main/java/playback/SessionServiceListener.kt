package playback

import android.util.Log
import androidx.media3.session.MediaSessionService
import com.oblator.mp3musicplayer.player.MusicPlayerService

/**
 * Listener of the player service: Android 12+ may refuse to start the foreground service from
 * the background; the notification then stays off until the app is in front again.
 */
class SessionServiceListener(val service: MusicPlayerService) : MediaSessionService.Listener {
    override fun onForegroundServiceStartNotAllowedException() {
        Log.w("SessionServiceListener", "foreground service start not allowed")
    }
}
