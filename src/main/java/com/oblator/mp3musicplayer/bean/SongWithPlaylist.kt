/*
 * Wraps a song with its playlists; equality goes through Song.equals, which compares only songId,
 * then through the list, which must match element by element in order.
 */
package com.oblator.mp3musicplayer.bean

data class SongWithPlaylist(
    val song: Song,
    val playlists: List<Playlist>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongWithPlaylist) return false

        if (song != other.song) return false
        if (playlists != other.playlists) return false

        return true
    }

    override fun hashCode(): Int {
        var result = song.hashCode()
        result = 31 * result + playlists.hashCode()
        return result
    }
}
