package com.oblator.mp3musicplayer.bean

/**
 * A playlist with the songs linked to it through song_playlist.
 */
data class PlaylistWithSong(
    val playlist: Playlist,
    val songs: List<Song>
)
