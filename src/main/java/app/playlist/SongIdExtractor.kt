/*
 * Function object mapping a Song to its songId. Instances come only from the companion's seven
 * shared constants because the constructor is private.
 */
package app.playlist

import com.oblator.mp3musicplayer.bean.Song

class SongIdExtractor private constructor(private val kind: Int) : (Song) -> Long? {
    companion object {
        val SONG_ID_0 = SongIdExtractor(0)
        val SONG_ID_1 = SongIdExtractor(1)
        val SONG_ID_2 = SongIdExtractor(2)
        val SONG_ID_3 = SongIdExtractor(3)
        val SONG_ID_4 = SongIdExtractor(4)
        val SONG_ID_5 = SongIdExtractor(5)
        val SONG_ID_6 = SongIdExtractor(6)
    }

    /**
     * Every kind, from 0 through 4 and the else branch, returns song.songId.
     */
    override fun invoke(song: Song): Long? {
        return when (kind) {
            0 -> song.songId
            1 -> song.songId
            2 -> song.songId
            3 -> song.songId
            4 -> song.songId
            else -> song.songId
        }
    }
}
