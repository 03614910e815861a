package app.media3

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.compat.BaseActivity
import c6.o_2
import com.bumptech.glide.b_2
import com.oblator.mp3musicplayer.bean.Song
import coroutines.job.h0_2
import kotlinx.coroutines.withContext

/**
 * Loads song artwork into an image view using Glide.
 */
class SongArtLoader(
  val activity: BaseActivity,
  val song: Song,
  val errorRes: Int,
  val imageView: ImageView,
  val placeholder: GradientDrawable,
  val thumbView: ImageView
) {
  suspend fun load() {
    val request = b_2.e(activity).j()
    // Artwork comes from this song's own file.
    val path = song.path
    request
      .y(withContext(h0_2.b) { EmbeddedArtLoader(path) })
      .s(p6.f_2().d(o_2.a))
      .l(j6.n_2.g, j6.n_2.a)
      .f(errorRes)
      .x(AlbumArtTarget(placeholder, thumbView, 4))
      .v(imageView)
  }
}
