/*
 * Dispatches one untyped callback value into PlayerActivity by mode: mode 0 treats it as a speed
 * to save, show and apply, mode 1 as a fetched Song, and any other mode ignores it and uses the
 * held current song.
 */
package app.playback

import android.util.Log
import android.view.View
import helpers.CurrentSongHolder
import app.media3.AppPrefs as Prefs
import app.ui.binding.PlayerActivityBinding
import helpers.visible
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.PlayerActivity

/**
 * Callbacks for [PlayerActivity], chosen by [mode].
 * mode 0: stores and applies a new playback speed
 * mode 1: receives fetched song info
 * other modes: passes the current song to [PlayerActivity.addToPlaylist]
 */
class PlayerCallback(val activity: PlayerActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Any non-Number argument throws ClassCastException here, before anything is
                // saved.
                val speed = (p1 as Number).toFloat()
                val editor = Prefs.prefs.edit()
                editor.putFloat("BASE_KEY20", speed)
                editor.apply()
                val binding = activity.binding as PlayerActivityBinding
                // The label follows getScale(), not speed directly, so a scale of exactly 1 hides
                // it.
                if (Prefs.getScale() == 1f) {
                    binding.tvSpeed?.visibility =
                        View.GONE
                } else {
                    binding.tvSpeed?.let { it.visible() }
                    binding.tvSpeed?.text =
                        "${Prefs.getScale()}X"
                }
                val player =
                    activity.stateHolder?.player
                player?.setPlaybackSpeed(speed)
            }

            1 -> {
                val song = p1 as Song
                val binder = song
                activity.currentSong = binder
                Log.d(activity.tag, " info : ${song}")
                // The helper runs only if the fetched song is still the held current song.
                if (activity.currentSong?.songId ==
                    CurrentSongHolder.get()?.songId
                ) {
                    val audioInfoFetchCallback =
                        activity.helper

                    if (audioInfoFetchCallback != null) {
                        audioInfoFetchCallback.invoke(song)
                    }
                }
            }

            else -> {
                // Throws if no current song is held.
                val song = CurrentSongHolder.get()!!
                activity.addToPlaylist(listOf(song))
            }
        }
    }

}
