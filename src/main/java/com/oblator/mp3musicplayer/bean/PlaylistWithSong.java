/*
 * Holds a playlist and its song list in final fields, with value equality. equals and hashCode
 * both use the playlist and the list, so two instances built from equal playlists and equal lists
 * match and hash alike.
 */
package com.oblator.mp3musicplayer.bean;

import java.util.List;
import java.util.Objects;

/**
 * A playlist with the songs linked to it through song_playlist.
 */
public final class PlaylistWithSong {
    private final Playlist playlist;
    /**
     * Kept as passed and not copied, so later changes to the caller's list show here and in equals
     * and hashCode.
     */
    private final List<Song> songs;

    public PlaylistWithSong(Playlist playlist, List<Song> songs) {
        this.playlist = playlist;
        this.songs = songs;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public List<Song> getSongs() {
        return songs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaylistWithSong)) return false;
        PlaylistWithSong other = (PlaylistWithSong) o;
        return Objects.equals(playlist, other.playlist) && Objects.equals(songs, other.songs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playlist, songs);
    }
}
