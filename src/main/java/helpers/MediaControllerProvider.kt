package helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.MediaItem
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.PlayerActivity
import com.oblator.mp3musicplayer.playlist.PlaylistActivity
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity

/**
 * Opens the app's screens: the detail screen of a playlist, album, artist, folder or genre, the
 * video player, the cover picker and (through an instance, see [PlayerActivity.companion]) the
 * player screen.
 *
 * An instance is a launcher for one screen, chosen by [kind]; kind 8 is the player screen.
 * [unused] is kept for the callers' constructor shape.
 */
class MediaControllerProvider(@JvmField val kind: Int, @JvmField val unused: Int) {

    /** Opens this launcher's screen. */
    fun open(activity: Activity) {
        when (kind) {
            8 -> {
                activity.startActivity(Intent(activity, PlayerActivity::class.java))
                activity.overridePendingTransition(
                    com.oblator.mp3musicplayer.R.anim.open_slide_bottom_in,
                    com.oblator.mp3musicplayer.R.anim.open_slide_bottom_out
                )
            }
        }
    }

    fun start(activity: Activity) = open(activity)

    fun t(activity: Activity) = open(activity)

    companion object {

        /** Detail screen of a playlist; the playlist goes in extra "PLAYLIST". */
        @JvmStatic
        fun openPlaylist(context: Context, playlist: Playlist) = PlaylistActivity.start(context, playlist)

        /** Detail screen of an album, artist, folder or genre; the item goes in extra "MEDIAITEM". */
        @JvmStatic
        fun openPlaylist(context: Context, item: MediaItem) {
            val intent = Intent(context, PlaylistActivity::class.java)
            intent.putExtra("MEDIAITEM", item)
            context.startActivity(intent)
        }

        @JvmStatic
        fun playPlaylist(context: Context, playlist: Playlist) = openPlaylist(context, playlist)

        @JvmStatic
        fun open(context: Context, item: MediaItem) = openPlaylist(context, item)

        @JvmStatic
        fun openAlbum(context: Context, item: MediaItem) = openPlaylist(context, item)

        @JvmStatic
        fun openArtist(context: Context, item: MediaItem) = openPlaylist(context, item)

        @JvmStatic
        fun instance(context: Context, item: MediaItem) = openPlaylist(context, item)

        /** Plays the video with this id; muted starts it without sound. */
        @JvmStatic
        fun playVideo(context: Context, videoId: Long, muted: Boolean) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("VIDEOID", videoId)
            intent.putExtra("ISMUTEPLAY", muted)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, videoId: Long, muted: Boolean) = playVideo(context, videoId, muted)

        /** Opens the cover picker for a song; the result comes back through launcher. */
        @JvmStatic
        fun pickSongCover(context: Context, launcher: ActivityResultLauncher<Intent>, song: Song) {
            val intent = Intent(context, SelectImageActivity::class.java)
            intent.putExtra("TAG_COVER_TYPE", 2001)
            intent.putExtra("TAG_SONG_CHANGE_COVER", song)
            launcher.launch(intent)
        }

        @JvmStatic
        fun launchSelectImage(context: Context, launcher: ActivityResultLauncher<Intent>, song: Song) =
            pickSongCover(context, launcher, song)

        /** Opens the cover picker for an album; the result comes back through launcher. */
        @JvmStatic
        fun pickAlbumCover(context: Context, launcher: ActivityResultLauncher<Intent>, album: Album) {
            val intent = Intent(context, SelectImageActivity::class.java)
            intent.putExtra("TAG_COVER_TYPE", 2003)
            intent.putExtra("TAG_ALBUM_CHANGE_COVER", album)
            launcher.launch(intent)
        }

        @JvmStatic
        fun selectAlbumCover(context: Context, launcher: ActivityResultLauncher<Intent>, album: Album) =
            pickAlbumCover(context, launcher, album)
    }
}
