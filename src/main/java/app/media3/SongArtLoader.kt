/*
 * Reads the picture embedded in one song's file on the IO dispatcher, then loads that bitmap,
 * possibly null, into imageView with Glide and reports the outcome to AlbumArtTarget. Because the
 * class is a suspending function of a CoroutineScope, an instance can serve directly as a
 * coroutine body.
 */
package app.media3

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.EmptySignature
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads song artwork into an image view using Glide.
 */
class SongArtLoader(
  val activity: AppCompatActivity,
  val song: Song,
  val errorRes: Int,
  val imageView: ImageView,
  val placeholder: GradientDrawable?,
  val thumbView: ImageView?
) : suspend (CoroutineScope) -> Unit {
  // ArtworkLoader (Java) launches it with a trailing null completion.
  constructor(activity: AppCompatActivity, song: Song, errorRes: Int, imageView: ImageView, placeholder: GradientDrawable?, thumbView: ImageView?, completion: Continuation<*>?) :
    this(activity, song, errorRes, imageView, placeholder, thumbView)

  /**
   * The scope is unused; invoke just runs load.
   */
  override suspend fun invoke(scope: CoroutineScope) = load()

  suspend fun load() {
    val request = Glide.with(activity).asBitmap()
    val path = song.path
    // Extraction finishes before the request is built; the options match the album loader, but 4
    // rather than 1 goes to AlbumArtTarget.
    request
      .load(withContext(Dispatchers.IO, EmbeddedArtLoader(path, null) as suspend CoroutineScope.() -> Bitmap?))
      .apply(RequestOptions().signature(EmptySignature.obtain()))
      .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)
      .placeholder(errorRes)
      .listener(AlbumArtTarget(placeholder, thumbView, 4))
      .into(imageView)
  }
}
