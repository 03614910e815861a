/*
 * Groups songs by genre, taking the date and genre name from the first song, or from
 * Song.emptySong when there are none.
 */
package com.oblator.mp3musicplayer.bean

data class Genres(
        val genresId: Long,
        override var isSelect: Boolean = false,
        override var name: String = "",
        override val songs: List<Song>
) : MediaItem(genresId, isSelect, name, songs) {

    /**
     * Fixed at construction from the list size, e.g. 0 for emptyGenres.
     */
    val songCount: Int = songs.size
    val dateModified: Long
        get() = firstSong.dateModified
    val firstSong: Song
        get() = songs.firstOrNull() ?: Song.emptySong
    val genresName: String
        get() = firstSong.genre

    companion object {
        val emptyGenres = Genres(-1, false, "", emptyList())
        val testGenres = Genres(1,false,
                Song.testSong.genre,
                listOf(Song.testSong))
    }
}
