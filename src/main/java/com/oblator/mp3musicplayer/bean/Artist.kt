/*
 * Holds an artist as a list of albums and takes its name from the first album's first song,
 * falling back through Album.emptyAlbum to Song.emptySong when there are no albums.
 * hasHCodeForAdapter sums the codes of name, artistIcon and each album, so it covers their songs
 * too.
 */
package com.oblator.mp3musicplayer.bean

data class Artist(
    val artistId: Long,
    override var isSelect: Boolean = false,
    override var name: String = "",
    var artistIcon: String = "",
    val albums: List<Album>
) : MediaItem(artistId, isSelect, name, albums) {

    val artistName get() = firstAlbum.firstSong.artistName
    val albumCount get() = albums.size

    val firstAlbum get() = albums.firstOrNull() ?: Album.emptyAlbum

    /**
     * Adds each album's count; for example, albums of 3 and 5 songs give 8.
     */
    val songCount: Int
        get() = albums.sumOf {
            it.count
        }

    fun hasHCodeForAdapter(): Int {
        var hCode = name.hashCode()
        hCode += artistIcon.hashCode()
        albums.filterIsInstance<Album>().forEach {
            hCode += it.hasHCodeForAdapter()
        }
        return hCode
    }

    companion object {

        /**
         * Holds an Artist, not an Album: its id is -1 and it has no albums, so albumCount and
         * songCount are 0.
         */
        val emptyAlbum = Artist(
            artistId = -1L,
            albums = listOf(),
            name = "",
            artistIcon = "",
        )

        val testArtist = Artist(
            artistId = 1,
            albums = listOf(Album.testAlbum),
            name = Album.testAlbum.albumName,
            artistIcon = "",
        )
    }
}
