package app.media3

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.compat.BaseActivity
import c6.o_2
import com.bumptech.glide.b_2
import com.oblator.mp3musicplayer.bean.Album
import coroutines.job.h0_2
import kotlinx.coroutines.withContext

/**
 * Loads album artwork into an image view using Glide.
 */
class AlbumArtLoader(
  val activity: BaseActivity,
  val album: Album,
  val errorRes: Int,
  val imageView: ImageView,
  val placeholder: GradientDrawable,
  val thumbView: ImageView
) {
  suspend fun load() {
    val request = b_2.e(activity).j()
    // An album's artwork is read from its first song's file.
    val path = album.firstSong.path
    request
      .y(withContext(h0_2.b) { EmbeddedArtLoader(path) })
      .s(p6.f_2().d(o_2.a))
      .f(errorRes)
      .l(j6.n_2.g, j6.n_2.a)
      .x(AlbumArtTarget(placeholder, thumbView, 1))
      .v(imageView)
  }
}
