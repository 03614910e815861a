package app.lyrics

import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song
import lyrics.LrcParser

/**
 * Runs on the fragment's executor when a song's lyrics are needed: stored lyrics are shown, and a
 * song without any (type "EMPTY") is looked up online by its title and artist.
 */
class LyricsTask(
    private val fragment: LyricsFragment,
    private val song: Song,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The fragment may have been detached while the task waited in the queue.
        if (!fragment.isAdded) return
        val lyrics = song.lyrics
        if (lyrics.type == "EMPTY") {
            fragment.activity?.runOnUiThread(LyricsUiRunnable(fragment, song, 3))
        } else {
            fragment.showLyrics(lyrics)
        }
    }

    companion object {
        /**
         * Text with LRC time tags is kept as "LRC" (shown synced); any other text as "RAW_TEXT".
         */
        @JvmStatic
        fun lyricsOf(text: String): Lyrics {
            val lines = LrcParser.parse(text)
            return Lyrics(if (lines.isNullOrEmpty()) "RAW_TEXT" else "LRC", text)
        }
    }
}
