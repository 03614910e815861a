/*
 * Maps a song to a lowercased key from its display name, artist name or album name; each constant
 * carries its own lambda and, since the enum is itself a (Song) -> String, can be passed wherever
 * such a selector is expected.
 */
package app.media3

import com.oblator.mp3musicplayer.bean.Song
import java.util.Locale

/**
 * Selectors that map a [Song] to a lowercase key (title, artist or album name).
 */
enum class SongKeySelector(val key: (Song) -> String) : (Song) -> String {
  /**
   * Lowercasing uses the device's default locale, so one name can yield different keys under
   * different locales.
   */
  SONG_TITLE_KEY({ it.displayName.lowercase(Locale.getDefault()) }),
  ARTIST_NAME_KEY({ it.artistName.lowercase(Locale.getDefault()) }),
  TITLE_ORDER_KEY({ it.displayName.lowercase(Locale.getDefault()) }),
  ARTIST_ORDER_KEY({ it.artistName.lowercase(Locale.getDefault()) }),
  TITLE_FILTER_KEY({ it.displayName.lowercase(Locale.getDefault()) }),
  ALBUM_NAME_KEY({ it.albumName.lowercase(Locale.getDefault()) }),
  TITLE_SEARCH_KEY({ it.displayName.lowercase(Locale.getDefault()) }),
  ALBUM_ORDER_KEY({ it.albumName.lowercase(Locale.getDefault()) });

  override operator fun invoke(song: Song): String = key(song)
}
