/*
 * Links one playlist id to one song database id, with its own link id defaulting to 0; all three
 * fields decide equality and hash.
 */
package com.oblator.mp3musicplayer.bean

data class SongPlaylist(
    val playlistId: Int,
    val songDbId: Int,
    var songPlaylistId: Int = 0
) {
    override fun hashCode(): Int {
        var result = playlistId.hashCode()
        result = 31 * result + songDbId.hashCode()
        result = 31 * result + songPlaylistId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongPlaylist) return false

        if (playlistId != other.playlistId) return false
        if (songDbId != other.songDbId) return false
        // So (1, 5, 0) and (1, 5, 12) are not equal.
        return songPlaylistId == other.songPlaylistId
    }
}
