/*
 * Holds an album as a list of songs and takes its artist, album name, icon and date from the first
 * song, or from Song.emptySong when the list is empty. count is fixed at construction, while the
 * other derived values are read on each access.
 */
package com.oblator.mp3musicplayer.bean

data class Album(
    var albumId: Long,
    override var isSelect: Boolean = false,
    override var name: String = "",
    var albumIcon: String = "",
    override val songs: List<Song>
) : MediaItem(albumId, isSelect, name, songs) {
    val artistId get() = firstSong.artistId
    val artistName get() = firstSong.artistName
    val albumName get() = firstSong.albumName
    val artistIcon get() = firstSong.artistIcon
    val count = songs.size

    val firstSong get() = songs.firstOrNull() ?: Song.emptySong
    val dateModified get() = firstSong.dateModified

    /**
     * Sums the hash codes of name, albumIcon and each song, so song order does not matter and Int
     * overflow wraps silently.
     */
    fun hasHCodeForAdapter(): Int {
        var hCode = name.hashCode()
        hCode += albumIcon.hashCode()

        songs.filterIsInstance<Song>().forEach {
            hCode += it.hasHCodeForAdapter()
        }
        return hCode
    }

    companion object {
        /**
         * With no songs, every derived field comes from Song.emptySong and count is 0.
         */
        val emptyAlbum = Album(
            albumId = -1L,
            songs = listOf(),
            name = "",
            albumIcon = "",
        )

        val testAlbum = Album(
            albumId = 1,
            songs = listOf(Song.testSong),
            name = Song.testSong.albumName,
            albumIcon = "",
        )
    }
}
